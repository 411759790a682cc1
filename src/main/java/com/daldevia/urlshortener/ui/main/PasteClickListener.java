package com.daldevia.urlshortener.ui.main;

import android.view.View;

/**
 * Paste button: reads the clipboard through the presenter, then hides the error text.
 */
final class PasteClickListener implements View.OnClickListener {
    final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity.getPresenter(this.activity).pasteFromClipboard();
        this.activity.hideError();
    }

    PasteClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
