/*
 * Applies a choice made in a service list dialog. The clicked index picks a service from the list
 * given at construction, and the presenter saves that choice and reloads the services.
 */
package com.daldevia.urlshortener.ui.main;

import android.content.DialogInterface;

import com.daldevia.urlshortener.models.ShortenerService;

import java.util.List;

final class ServiceSelectListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final List<ShortenerService> services;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The index i is the position of the clicked item, so this list must be in the same order
        // as the items the dialog shows.
        MainActivity.getPresenter(this.activity).selectService(this.services.get(i));
    }

    ServiceSelectListener(MainActivity mainActivity, List<ShortenerService> list) {
        this.activity = mainActivity;
        this.services = list;
    }
}
