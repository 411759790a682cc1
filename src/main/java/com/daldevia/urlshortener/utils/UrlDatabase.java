/*
 * Keeps shortened URLs in one SQLite table, with the short link, the original link and the service
 * name in each row. saveUrl and deleteUrl write through the writable database. getAllUrls reads
 * every row and turns each stored name back into a ShortenerService using the list given to
 * setServices.
 */
package com.daldevia.urlshortener.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.daldevia.urlshortener.models.ShortURL;
import com.daldevia.urlshortener.models.ShortenerService;

import java.util.ArrayList;
import java.util.List;

public final class UrlDatabase extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "ShortendDB.db";
    private static final String URLS_TABLE_NAME = "urls";
    private static final String URL_COLUMN_ID = "_id";
    private static final String URL_COLUMN_SHORT = "short";
    private static final String URL_COLUMN_LONG = "long";
    private static final String URL_COLUMN_SERVICE = "service";

    // Known services, used to resolve the service name stored with each URL
    private List<ShortenerService> services = new ArrayList<>();

    public UrlDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public final void setServices(List<ShortenerService> services) {
        // Keeps the caller's reference rather than a copy, so later changes to that list are seen
        // by getAllUrls.
        this.services = services;
    }

    public final void saveUrl(ShortURL shortened) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(URL_COLUMN_SHORT, shortened.getShort());
        values.put(URL_COLUMN_LONG, shortened.getLong());
        // Only the service name is stored; getService() must be non-null, or this throws
        // NullPointerException.
        values.put(URL_COLUMN_SERVICE, shortened.getService().getName());
        // No uniqueness constraint exists, so saving the same URL twice creates two rows.
        db.insert(URLS_TABLE_NAME, null, values);
    }

    public final ArrayList<ShortURL> getAllUrls() {
        ArrayList<ShortURL> shortURLs = new ArrayList<>();
        // Ascending _id returns rows oldest first, since SQLite assigns the INTEGER PRIMARY KEY on
        // insert.
        String query = "SELECT * FROM " + URLS_TABLE_NAME + " ORDER BY " + URL_COLUMN_ID + " ASC";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        // moveToFirst is false on an empty table, which yields an empty list.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                shortURLs.add(
                        new ShortURL(cursor.getString(cursor.getColumnIndex(URL_COLUMN_SHORT)),
                        cursor.getString(cursor.getColumnIndex(URL_COLUMN_LONG)),
                        UrlHelper.Companion.findService(services, cursor.getString(cursor.getColumnIndex(URL_COLUMN_SERVICE)))));

                cursor.moveToNext();
            }
        }
        cursor.close();
        return shortURLs;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String query = "CREATE TABLE " + URLS_TABLE_NAME + "(" + URL_COLUMN_ID + " INTEGER PRIMARY KEY, " + URL_COLUMN_SHORT + " TEXT, " + URL_COLUMN_LONG + " TEXT, " + URL_COLUMN_SERVICE + " TEXT)";
        db.execSQL(query);
    }

    // Any schema change drops the stored URLs and recreates the table
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + URLS_TABLE_NAME);
        onCreate(db);
    }

    public final Integer deleteUrl(ShortURL shortened) {
        SQLiteDatabase db = getWritableDatabase();
        // Removes every row with this short link, so the returned count can be 0, 1, or more when
        // duplicates were saved.
        return db.delete(URLS_TABLE_NAME, URL_COLUMN_SHORT + " = ? ", new String[]{shortened.getShort()});
    }
}
