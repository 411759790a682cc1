/*
 * Gson type token for a JSON array of shortener services, used when getCreatableServices parses
 * the remote config.
 */
package com.daldevia.urlshortener.ui.main;

import com.google.gson.reflect.TypeToken;
import com.daldevia.urlshortener.models.ShortenerService;

import java.util.List;

public final class CreatableServicesTypeToken extends TypeToken<List<? extends ShortenerService>> {
    CreatableServicesTypeToken() {
    }
}
