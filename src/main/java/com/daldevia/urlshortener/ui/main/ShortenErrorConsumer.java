/*
 * Handles a failed shortening request on the main thread: it prints the error, hides the loading
 * state and shows the generic shortening error. Nothing is saved, and the list is not redrawn.
 */
package com.daldevia.urlshortener.ui.main;

import com.daldevia.urlshortener.R;

final class ShortenErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final MainPresenter presenter;
    final String url;

    @Override
    public final void accept(Throwable th) {
        th.printStackTrace();
        MainPresenter.getMainView(this.presenter).hideLoading();
        MainPresenter.getMainView(this.presenter).showError(this.presenter.getContext().getString(R.string.text_short_error));
    }

    ShortenErrorConsumer(MainPresenter mainPresenter, String str) {
        this.presenter = mainPresenter;
        this.url = str;
    }
}
