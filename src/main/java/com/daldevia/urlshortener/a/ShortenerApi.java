package com.daldevia.urlshortener.a;

import com.daldevia.urlshortener.models.ShortenerPayload;
import com.daldevia.urlshortener.models.ShortenerResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ShortenerApi {

    /**
     * Each call supplies the endpoint's full address alongside the payload; nothing here stores it.
     */
    @POST
    Single<ShortenerResponse> shorten(@Url String url, @Body ShortenerPayload shortenerPayload);
}
