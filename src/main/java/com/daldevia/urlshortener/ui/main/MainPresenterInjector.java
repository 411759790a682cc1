/*
 * Static setters that assign MainPresenter's injected fields: context, clipboard, remote config,
 * preferences and API. MainPresenter reads each of these behind null checks that throw, so every
 * setter a method relies on must run before that method is called. Nothing here checks the
 * arguments for null.
 */
package com.daldevia.urlshortener.ui.main;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.daldevia.urlshortener.a.ShortenerApi;

public abstract class MainPresenterInjector implements dagger.MembersInjector<MainPresenter> {
    public static void setContext(MainPresenter mainPresenter, Context context) {
        mainPresenter.context = context;
    }

    public static void setClipboard(MainPresenter mainPresenter, ClipboardManager clipboardManager) {
        mainPresenter.clipboard = clipboardManager;
    }

    public static void setRemoteConfig(MainPresenter mainPresenter, FirebaseRemoteConfig remoteConfig) {
        mainPresenter.mRemoteConfig = remoteConfig;
    }

    public static void setPreferences(MainPresenter mainPresenter, SharedPreferences sharedPreferences) {
        mainPresenter.mPreferences = sharedPreferences;
    }

    public static void setApi(MainPresenter mainPresenter, ShortenerApi shortenerApi) {
        mainPresenter.mApi = shortenerApi;
    }
}
