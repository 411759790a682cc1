/*
 * Display contract the presenter drives: loading and error toggles, input clearing, messages, the
 * selected service, and either the short URL list or an empty state.
 */
package com.daldevia.urlshortener.ui.main;

import com.daldevia.urlshortener.b.MvpView;
import com.daldevia.urlshortener.models.ShortURL;
import com.daldevia.urlshortener.models.ShortenerService;

import java.util.ArrayList;

public interface MainView extends MvpView {
    void showLoading();

    void clearInput();

    void hideLoading();

    void showEmptyState();

    void showError(String str);

    void hideError();

    void showMessage(String str);

    void showSelectedService(ShortenerService shortenerService);

    void showShortURLs(ArrayList<ShortURL> arrayList);
}
