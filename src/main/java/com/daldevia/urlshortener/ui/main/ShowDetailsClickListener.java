/*
 * Opens the details bottom sheet for one short URL row. A new sheet is built on each click and
 * shown with the adapter's fragment manager.
 */
package com.daldevia.urlshortener.ui.main;

import android.view.View;

import com.daldevia.urlshortener.models.ShortURL;

final class ShowDetailsClickListener implements View.OnClickListener {
    final ShortUrlAdapter adapter;
    final ShortURL shortURL;

    @Override
    public final void onClick(View view) {
        ShortURLDetailsDialog dialog = new ShortURLDetailsDialog(this.shortURL);
        // getTag is still null on a fragment that has not been added, so the sheet is added
        // without a tag.
        dialog.show(ShortUrlAdapter.getFragmentManager(this.adapter), dialog.getTag());
    }

    ShowDetailsClickListener(ShortUrlAdapter shortUrlAdapter, ShortURL shortURL) {
        this.adapter = shortUrlAdapter;
        this.shortURL = shortURL;
    }
}
