/*
 * Wraps NetworkModule.provideApiInterface, turning a Retrofit into a ShortenerApi, and throws
 * NullPointerException if the module returns null.
 */
package com.daldevia.urlshortener.injection.module;

import com.daldevia.urlshortener.a.ShortenerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class ApiInterfaceFactory implements Factory<ShortenerApi> {
  public static ShortenerApi provideApiInterface(Retrofit retrofit) {
    ShortenerApi apiInterface = NetworkModule.provideApiInterface(retrofit);
    Preconditions.checkNotNull(apiInterface, "Cannot return null from a non-@Nullable @Provides method");
    return apiInterface;
  }
}
