package com.daldevia.urlshortener.ui.main;

import android.view.View;

import com.daldevia.urlshortener.models.ShortURL;
import com.daldevia.urlshortener.utils.UrlHelper;

/**
 * Opens a list item's statistics page in a custom tab. Unlike the details dialog, it does not
 * check whether the service offers statistics.
 */
final class OpenStatsClickListener implements View.OnClickListener {
    final ShortUrlAdapter viewHolder;
    final ShortURL shortURL;

    @Override
    public final void onClick(View view) {
        UrlHelper.Companion companion = UrlHelper.Companion;
        ShortURL shortURL2 = this.shortURL;
        // the statistics page is the short URL followed by "+"
        companion.openInCustomTab(shortURL2.getShort() + '+', ShortUrlAdapter.getContext(this.viewHolder));
    }

    OpenStatsClickListener(ShortUrlAdapter shortUrlAdapter, ShortURL shortURL2) {
        this.viewHolder = shortUrlAdapter;
        this.shortURL = shortURL2;
    }
}
