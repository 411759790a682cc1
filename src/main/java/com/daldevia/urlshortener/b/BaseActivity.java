/*
 * Activity base that builds its presenter through the subclass hook and serves as the presenter's
 * view context.
 */
package com.daldevia.urlshortener.b;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity<P extends BasePresenter<? extends MvpView>> extends AppCompatActivity implements MvpView {
    protected P presenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per activity creation, after the framework setup, so getPresenter returns null
        // before this point.
        presenter = createPresenter();
    }

    public final P getPresenter() {
        return this.presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
