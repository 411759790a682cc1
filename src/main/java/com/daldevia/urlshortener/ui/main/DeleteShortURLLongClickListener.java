/*
 * A long press on a short URL row hands that row's entry to the adapter's action callback, which
 * decides what happens next.
 */
package com.daldevia.urlshortener.ui.main;

import android.view.View;

import com.daldevia.urlshortener.models.ShortURL;

final class DeleteShortURLLongClickListener implements View.OnLongClickListener {
    final ShortUrlAdapter adapter;
    final ShortURL shortURL;

    @Override
    public final boolean onLongClick(View view) {
        ShortUrlAdapter.getCallback(this.adapter).onShortURLAction(this.shortURL);
        // Returning true consumes the long press, so no regular click fires after it.
        return true;
    }

    DeleteShortURLLongClickListener(ShortUrlAdapter shortUrlAdapter, ShortURL shortURL) {
        this.adapter = shortUrlAdapter;
        this.shortURL = shortURL;
    }
}
