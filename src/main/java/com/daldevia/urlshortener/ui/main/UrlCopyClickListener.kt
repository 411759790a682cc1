/*
 * Copies the short URL of the details dialog's item to the clipboard as plain text, then shows a
 * toast with that URL.
 */
package com.daldevia.urlshortener.ui.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.daldevia.urlshortener.R

class UrlCopyClickListener(
    private val fragment: ShortURLDetailsDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // context is null while the fragment is detached, and the click then does nothing.
        fragment.context?.let { ctx ->
            val clip = ClipData.newPlainText("text", fragment.shortURL.short)
            val clipboardManager = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(clip)
            Toast.makeText(ctx, fragment.shortURL.short + " " + ctx.getString(R.string.text_copied), Toast.LENGTH_SHORT).show()
        }
    }

}
