/*
 * Statistics button of the details sheet: it opens the sheet's short URL plus "+" in a custom tab.
 * populateViews attaches it only when the service reports statistics.
 */
package com.daldevia.urlshortener.ui.main;

import android.content.Context;
import android.view.View;

import com.daldevia.urlshortener.utils.UrlHelper;

final class StatsButtonClickListener implements View.OnClickListener {
    final ShortURLDetailsDialog details;

    @Override
    public final void onClick(View view) {
        Context context = this.details.getContext();
        // A detached fragment has no context, and the click is then ignored.
        if (context != null) {
            // the statistics page is the short URL followed by "+"
            UrlHelper.Companion.openInCustomTab(this.details.getShortURL().getShort() + '+', context);
        }
    }

    StatsButtonClickListener(ShortURLDetailsDialog dialog) {
        this.details = dialog;
    }
}
