/*
 * A click hands off to MainActivity.openProviderDialog for the activity this listener was built
 * with; the listener keeps no other state.
 */
package com.daldevia.urlshortener.ui.main;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity.openProviderDialog(this.activity);
    }

    RefreshClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
