/*
 * Opens the statistics page for one short URL row in a custom tab when clicked, using the
 * adapter's context. The row's ShortURL is fixed at construction, so every click opens that same
 * entry.
 */
package com.daldevia.urlshortener.ui.main;

import android.view.View;

import com.daldevia.urlshortener.models.ShortURL;
import com.daldevia.urlshortener.utils.UrlHelper;

final class OpenStatsClickListener implements View.OnClickListener {
    final ShortUrlAdapter adapter;
    final ShortURL shortURL;

    @Override
    public final void onClick(View view) {
        // the statistics page is the short URL followed by "+"
        UrlHelper.Companion.openInCustomTab(this.shortURL.getShort() + '+', ShortUrlAdapter.getContext(this.adapter));
    }

    OpenStatsClickListener(ShortUrlAdapter shortUrlAdapter, ShortURL shortURL) {
        this.adapter = shortUrlAdapter;
        this.shortURL = shortURL;
    }
}
