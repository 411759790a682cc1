package com.daldevia.urlshortener.b;

import android.content.Context;

/**
 * Base MVP (Model-View-Presenter) view.
 */
public interface MvpView {
    /**
     * Presenters reach Android services through this. BaseActivity returns the activity itself.
     */
    Context getContext();
}
