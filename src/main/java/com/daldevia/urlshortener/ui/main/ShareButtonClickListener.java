/*
 * Share button of the details sheet: it passes the sheet's short URL to UrlHelper's share action.
 */
package com.daldevia.urlshortener.ui.main;

import android.content.Context;
import android.view.View;

import com.daldevia.urlshortener.utils.UrlHelper;

final class ShareButtonClickListener implements View.OnClickListener {
    final ShortURLDetailsDialog details;

    @Override
    public final void onClick(View view) {
        Context context = this.details.getContext();
        // getContext returns null once the fragment is detached, and in that case the click does
        // nothing.
        if (context != null) {
            UrlHelper.Companion.shareUrl(this.details.getShortURL().getShort(), context);
        }
    }

    ShareButtonClickListener(ShortURLDetailsDialog dialog) {
        this.details = dialog;
    }
}
