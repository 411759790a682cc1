package com.daldevia.urlshortener.ui.main;

import android.view.View;

import com.daldevia.urlshortener.models.ShortURL;

final class ShowDetailsClickListener implements View.OnClickListener {
    final ShortUrlAdapter viewHolder;
    final ShortURL shortURL;

    @Override
    public final void onClick(View view) {
        ShortURLDetailsDialog dialog = new ShortURLDetailsDialog(this.shortURL);
        // Shows the details bottom sheet for this item through the adapter's fragment manager.
        dialog.show(ShortUrlAdapter.getFragmentManager(this.viewHolder), dialog.getTag());
    }

    ShowDetailsClickListener(ShortUrlAdapter shortUrlAdapter, ShortURL shortURL2) {
        this.viewHolder = shortUrlAdapter;
        this.shortURL = shortURL2;
    }
}
