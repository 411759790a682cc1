/*
 * Shares one list row's short URL through UrlHelper, using the adapter's context. The row's
 * ShortURL is fixed when the listener is created, so each click shares that same entry.
 */
package com.daldevia.urlshortener.ui.main;

import android.view.View;

import com.daldevia.urlshortener.models.ShortURL;
import com.daldevia.urlshortener.utils.UrlHelper;

final class ShareShortURLClickListener implements View.OnClickListener {
    final ShortUrlAdapter adapter;
    final ShortURL shortURL;

    @Override
    public final void onClick(View view) {
        UrlHelper.Companion.shareUrl(this.shortURL.getShort(), ShortUrlAdapter.getContext(this.adapter));
    }

    ShareShortURLClickListener(ShortUrlAdapter shortUrlAdapter, ShortURL shortURL) {
        this.adapter = shortUrlAdapter;
        this.shortURL = shortURL;
    }
}
