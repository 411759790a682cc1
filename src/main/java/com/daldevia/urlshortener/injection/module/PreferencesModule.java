/*
 * Opens the app-private SharedPreferences file named Settings from the given Context; repeated
 * calls with that name share one underlying file.
 */
package com.daldevia.urlshortener.injection.module;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesModule {
  public static final PreferencesModule INSTANCE = new PreferencesModule();

  private PreferencesModule() {
  }

  public static final SharedPreferences provideSharedPreferences(Context context) {
    return context.getSharedPreferences("Settings" , Context.MODE_PRIVATE);
  }
}
