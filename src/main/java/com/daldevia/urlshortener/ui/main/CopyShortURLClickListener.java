/*
 * Copies one short URL to the system clipboard when its list row's copy control is clicked, then
 * confirms with a short toast. The adapter supplies both the clipboard manager and the context
 * through its static accessors.
 */
package com.daldevia.urlshortener.ui.main;

import android.content.ClipData;
import android.view.View;
import android.widget.Toast;

import com.daldevia.urlshortener.R;
import com.daldevia.urlshortener.models.ShortURL;

final class CopyShortURLClickListener implements View.OnClickListener {
    final ShortUrlAdapter adapter;
    final ShortURL shortURL;

    @Override
    public final void onClick(View view) {
        // The clip label is "text", and only the short form of the entry goes on the clipboard,
        // not the long URL.
        ClipData newPlainText = ClipData.newPlainText("text", this.shortURL.getShort());
        ShortUrlAdapter.getClipboardManager(this.adapter).setPrimaryClip(newPlainText);
        // The toast reads the short URL, a space, then the localized copied text.
        Toast.makeText(ShortUrlAdapter.getContext(this.adapter), this.shortURL.getShort() + ' ' + ShortUrlAdapter.getContext(this.adapter).getString(R.string.text_copied), Toast.LENGTH_SHORT).show();
    }

    CopyShortURLClickListener(ShortUrlAdapter shortUrlAdapter, ShortURL shortURL) {
        this.adapter = shortUrlAdapter;
        this.shortURL = shortURL;
    }
}
