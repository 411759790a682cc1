/*
 * Application subclass that stores itself in the static instance field when the process starts.
 */
package com.daldevia.urlshortener;

import android.app.Application;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class App extends Application {
    public static final Companion Companion = new Companion(null);
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stays null until this runs, so earlier reads see null.
        instance = this;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
