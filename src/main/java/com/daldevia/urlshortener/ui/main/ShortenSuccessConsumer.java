/*
 * Handles a shortening response on the main thread. A status of exactly "ok" turns the returned
 * short and long URLs into a ShortURL tied to the service chosen when the request was made, then
 * logs it, saves it and redraws the list. Any other status shows the generic shortening error.
 */
package com.daldevia.urlshortener.ui.main;

import com.daldevia.urlshortener.R;
import com.daldevia.urlshortener.models.ShortURL;
import com.daldevia.urlshortener.models.ShortenerResponse;
import com.daldevia.urlshortener.models.ShortenerResponseData;
import com.daldevia.urlshortener.models.ShortenerService;

import kotlin.jvm.internal.Intrinsics;

final class ShortenSuccessConsumer implements io.reactivex.functions.Consumer<ShortenerResponse> {
    /**
     * Captured when the request is made, so switching services while a request is pending does not
     * change the service the saved entry records.
     */
    final ShortenerService service;
    final MainPresenter presenter;
    final String url;

    @Override
    public final void accept(ShortenerResponse shortenerResponse) {
        // Loading is hidden first, so every outcome, including the error status, ends the loading
        // state.
        MainPresenter.getMainView(this.presenter).hideLoading();
        if (Intrinsics.areEqual(shortenerResponse.getStatus(), "ok")) {
            ShortenerResponseData data = shortenerResponse.getData();
            if (data != null) {
                ShortURL shortURL = new ShortURL(data.getShort(), data.getLong(), this.service);
                MainPresenter.getAnalytics(this.presenter).logEvent("shorten", shortURL.toBundle());
                MainPresenter.getRepository(this.presenter).saveUrl(shortURL);
                // The list is reloaded after saving so the new entry appears. The input is then
                // cleared.
                MainPresenter.refreshShortURLs(this.presenter);
                MainPresenter.getMainView(this.presenter).clearInput();
                return;
            }
            // An "ok" status without data throws a NullPointerException rather than showing an
            // error.
            Intrinsics.throwNpe();
            throw null;
        }
        MainPresenter.getMainView(this.presenter).showError(this.presenter.getContext().getString(R.string.text_short_error));
    }

    ShortenSuccessConsumer(ShortenerService shortenerService, MainPresenter mainPresenter, String str) {
        this.service = shortenerService;
        this.presenter = mainPresenter;
        this.url = str;
    }
}
