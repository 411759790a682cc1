/*
 * Dialog button handler that asks the presenter to delete the short URL it was built with. The
 * button index is ignored, so whichever button it is attached to triggers the delete.
 */
package com.daldevia.urlshortener.ui.main;

import android.content.DialogInterface;

import com.daldevia.urlshortener.models.ShortURL;

final class ShortURLDeleteClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final ShortURL shortURL;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.getPresenter(this.activity).deleteShortURL(this.shortURL);
    }

    ShortURLDeleteClickListener(MainActivity mainActivity, ShortURL shortURL) {
        this.activity = mainActivity;
        this.shortURL = shortURL;
    }
}
