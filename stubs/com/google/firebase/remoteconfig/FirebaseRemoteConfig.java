/*
 * Stand-in for Firebase Remote Config (not served by any registry here). One shared instance keeps
 * the settings and the defaults read from an XML resource (<entry><key/><value/></entry> items)
 * through the application's context. There is no server to fetch from, so the active values are
 * the defaults. See README, "Stand-ins".
 */
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.daldevia.urlshortener.App;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> values = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public void setDefaultsAsync(int resourceId) {
        values.clear();
        try (XmlResourceParser parser = App.instance.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    values.put(key, parser.getText().trim());
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Unreadable Remote Config defaults", e);
        }
    }

    /** Nothing to fetch from: the defaults stay the active values. */
    public void fetchAndActivate() {
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
