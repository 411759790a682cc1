/*
 * Delegates to PreferencesModule for the Settings preferences of a Context, and throws
 * NullPointerException with the provider message if the result is null.
 */
package com.daldevia.urlshortener.injection.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SharedPreferencesFactory implements Factory<SharedPreferences> {
  public static SharedPreferences provideSharedPreferences(Context context) {
    SharedPreferences preferences = PreferencesModule.provideSharedPreferences(context);
    Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }
}
