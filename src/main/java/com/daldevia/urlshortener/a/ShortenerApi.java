package com.daldevia.urlshortener.a;

import com.daldevia.urlshortener.models.ShortenerPayload;
import com.daldevia.urlshortener.models.ShortenerResponse;

import e.a.h_2;

import retrofit2.b.l;
import retrofit2.b.u;

public interface ShortenerApi {

    /**
     * Each call supplies its own apiKey alongside the payload; nothing here stores the key.
     */
    @l
    h_2<ShortenerResponse> shorten(@u String apiKey, @retrofit2.b.a_2 ShortenerPayload shortenerPayload);
}
