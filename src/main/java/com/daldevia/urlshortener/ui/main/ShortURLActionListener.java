/*
 * Callback through which a short URL row reports an action taken on its entry.
 */
package com.daldevia.urlshortener.ui.main;

import com.daldevia.urlshortener.models.ShortURL;

public interface ShortURLActionListener {
    void onShortURLAction(ShortURL shortURL);
}
