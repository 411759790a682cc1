/*
 * Gson type token for a JSON array of shortener services, used by loadServices to parse the remote
 * config.
 */
package com.daldevia.urlshortener.ui.main;

import com.google.gson.reflect.TypeToken;
import com.daldevia.urlshortener.models.ShortenerService;

import java.util.List;

public final class ServicesTypeToken extends TypeToken<List<? extends ShortenerService>> {
    ServicesTypeToken() {
    }
}
