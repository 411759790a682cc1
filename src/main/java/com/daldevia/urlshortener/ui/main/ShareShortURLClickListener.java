package com.daldevia.urlshortener.ui.main;

import android.view.View;

import com.daldevia.urlshortener.models.ShortURL;
import com.daldevia.urlshortener.utils.UrlHelper;

final class ShareShortURLClickListener implements View.OnClickListener {
    final ShortUrlAdapter viewHolder;
    final ShortURL shortURL;

    @Override
    public final void onClick(View view) {
        UrlHelper.Companion companion = UrlHelper.Companion;
        ShortURL shortURL2 = this.shortURL;
        // Shares the short form, not the long URL. The adapter's context is used to start the
        // share.
        companion.shareUrl(shortURL2.getShort(), ShortUrlAdapter.getContext(this.viewHolder));
    }

    ShareShortURLClickListener(ShortUrlAdapter shortUrlAdapter, ShortURL shortURL2) {
        this.viewHolder = shortUrlAdapter;
        this.shortURL = shortURL2;
    }
}
