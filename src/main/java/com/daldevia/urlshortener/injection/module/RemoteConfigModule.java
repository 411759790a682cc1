/*
 * Returns the shared FirebaseRemoteConfig instance after setting a minimum fetch interval and
 * loading in-app defaults from the remote_config XML resource.
 */
package com.daldevia.urlshortener.injection.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.daldevia.urlshortener.R;

public final class RemoteConfigModule {
  public static final RemoteConfigModule INSTANCE = new RemoteConfigModule();

  private RemoteConfigModule() {
  }

  public static final FirebaseRemoteConfig provideRemoteConfig() {
    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
    // Fetches made within 300 seconds of the last one reuse the cached values.
    configSettings.setMinimumFetchIntervalInSeconds(300L);
    // Both setters run asynchronously and are not awaited before returning.
    remoteConfig.setConfigSettingsAsync(configSettings.build());
    remoteConfig.setDefaultsAsync(R.xml.remote_config);
    return remoteConfig;
  }
}
