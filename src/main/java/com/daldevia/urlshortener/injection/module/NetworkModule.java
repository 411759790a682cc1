/*
 * Builds the network layer: provideRetrofit configures a client with a fixed base address, Gson
 * JSON conversion and RxJava 2 call adapters, and provideApiInterface turns that client into a
 * ShortenerApi proxy.
 */
package com.daldevia.urlshortener.injection.module;

import com.daldevia.urlshortener.a.ShortenerApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {
  public static final NetworkModule INSTANCE = new NetworkModule();

  private NetworkModule() {
  }

  public static final ShortenerApi provideApiInterface(Retrofit retrofit) {
    return retrofit.create(ShortenerApi.class);
  }

  public static final Retrofit provideRetrofit() {
    // Every call returns a new client; no instance is cached here.
    return new Retrofit.Builder()
            .baseUrl("https://api.urlshortener.example/")
    .addConverterFactory(GsonConverterFactory.create())
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();
  }
}
