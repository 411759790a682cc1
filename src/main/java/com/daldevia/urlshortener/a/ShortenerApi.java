package com.daldevia.urlshortener.a;

import com.daldevia.urlshortener.models.ShortenerPayload;
import com.daldevia.urlshortener.models.ShortenerResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ShortenerApi {

    /**
     * Each call supplies its own apiKey alongside the payload; nothing here stores the key.
     */
    @POST
    Single<ShortenerResponse> shorten(@Url String apiKey, @Body ShortenerPayload shortenerPayload);
}
