/*
 * Hands out the Firebase remote config from RemoteConfigModule, either through the static
 * provideRemoteConfig or the Factory get() method, and throws NullPointerException if none comes
 * back.
 */
package com.daldevia.urlshortener.injection.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private static final RemoteConfigFactory INSTANCE = new RemoteConfigFactory();

  @Override
  public FirebaseRemoteConfig get() {
    // Gives the same result as the static method; each call reapplies the module's settings.
    return provideRemoteConfig();
  }

  public static FirebaseRemoteConfig provideRemoteConfig() {
    FirebaseRemoteConfig remoteConfig = RemoteConfigModule.provideRemoteConfig();
    Preconditions.checkNotNull(remoteConfig, "Cannot return null from a non-@Nullable @Provides method");
    return remoteConfig;
  }
}
