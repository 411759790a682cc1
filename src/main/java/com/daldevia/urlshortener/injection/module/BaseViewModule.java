/*
 * Supplies the Android Context by asking the given MvpView for it; the singleton INSTANCE holds no
 * state.
 */
package com.daldevia.urlshortener.injection.module;

import android.content.Context;

import com.daldevia.urlshortener.b.MvpView;

public final class BaseViewModule {
  public static final BaseViewModule INSTANCE = new BaseViewModule();

  private BaseViewModule() {
  }

  public static final Context provideContext(MvpView baseView) {
    return baseView.getContext();
  }
}
