/*
 * Exposes NetworkModule's Retrofit through both a static method and Factory get(), adding a null
 * check that throws NullPointerException; each call builds a new Retrofit.
 */
package com.daldevia.urlshortener.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private static final RetrofitFactory INSTANCE = new RetrofitFactory();

  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public static Retrofit provideRetrofit() {
    Retrofit retrofit = NetworkModule.provideRetrofit();
    Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
