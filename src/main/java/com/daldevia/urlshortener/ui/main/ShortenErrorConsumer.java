package com.daldevia.urlshortener.ui.main;

import android.content.Context;

import com.daldevia.urlshortener.R;

final class ShortenErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    final MainPresenter presenter;
    final String url;

    @Override
    public final void accept(Throwable th) {
        th.printStackTrace();
        MainPresenter.getMainView(this.presenter).hideLoading();
        MainView view = MainPresenter.getMainView(this.presenter);
        Context context = this.presenter.getContext();
        String string = context.getString(R.string.text_short_error);
        view.showError(string);
    }

    ShortenErrorConsumer(MainPresenter mainPresenter, String str) {
        this.presenter = mainPresenter;
        this.url = str;
    }
}
