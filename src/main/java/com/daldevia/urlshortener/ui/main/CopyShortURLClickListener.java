package com.daldevia.urlshortener.ui.main;

import android.content.ClipData;
import android.view.View;
import android.widget.Toast;

import com.daldevia.urlshortener.R;
import com.daldevia.urlshortener.models.ShortURL;

final class CopyShortURLClickListener implements View.OnClickListener {
    final ShortUrlAdapter viewHolder;
    final ShortURL shortURL;

    @Override
    public final void onClick(View view) {
        // Copies the short URL, not the long one. The "text" label only describes the clip.
        ClipData newPlainText = ClipData.newPlainText("text", this.shortURL.getShort());
        ShortUrlAdapter.getClipboardManager(this.viewHolder).setPrimaryClip(newPlainText);
        // The toast reads the short URL, a space, then the localized copied text. Duration 0 is
        // Toast.LENGTH_SHORT.
        Toast.makeText(ShortUrlAdapter.getContext(this.viewHolder), this.shortURL.getShort() + ' ' + ShortUrlAdapter.getContext(this.viewHolder).getString(R.string.text_copied), 0).show();
    }

    CopyShortURLClickListener(ShortUrlAdapter shortUrlAdapter, ShortURL shortURL2) {
        this.viewHolder = shortUrlAdapter;
        this.shortURL = shortURL2;
    }
}
