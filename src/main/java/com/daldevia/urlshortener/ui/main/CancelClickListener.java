/*
 * Dialog button handler that cancels the dialog it is attached to. It keeps no state, so one
 * shared instance can serve any dialog.
 */
package com.daldevia.urlshortener.ui.main;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener instance = new CancelClickListener();

    CancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
