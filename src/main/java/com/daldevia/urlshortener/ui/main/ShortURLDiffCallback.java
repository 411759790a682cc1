/*
 * Tells DiffUtil how two short URL lists differ, so the adapter updates only the changed rows.
 * Rows are matched by their short URL string and then compared with equals.
 */
package com.daldevia.urlshortener.ui.main;

import androidx.recyclerview.widget.DiffUtil;

import com.daldevia.urlshortener.models.ShortURL;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ShortURLDiffCallback extends DiffUtil.Callback {
    private ArrayList<ShortURL> newShortURLs;
    private ArrayList<ShortURL> oldShortURLs;

    /**
     * The new list comes first and the old list second, which is the reverse of the index order
     * the compare methods take.
     */
    public ShortURLDiffCallback(ArrayList<ShortURL> newShortURLs, ArrayList<ShortURL> oldShortURLs) {
        this.newShortURLs = newShortURLs;
        this.oldShortURLs = oldShortURLs;
    }

    @Override
    public int getNewListSize() {
        return this.newShortURLs.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldShortURLs.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(this.oldShortURLs.get(oldItemPosition), this.newShortURLs.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Example: an entry with the same short URL that is no longer equal under equals counts as
        // the same item with changed contents. It is rebound in place rather than removed and
        // inserted.
        return Intrinsics.areEqual(this.oldShortURLs.get(oldItemPosition).getShort(), this.newShortURLs.get(newItemPosition).getShort());
    }
}
