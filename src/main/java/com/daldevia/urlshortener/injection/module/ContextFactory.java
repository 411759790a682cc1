/*
 * Resolves a Context from the base view through BaseViewModule and fails with NullPointerException
 * when the view reports no Context.
 */
package com.daldevia.urlshortener.injection.module;

import android.content.Context;

import com.daldevia.urlshortener.b.MvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ContextFactory implements Factory<Context> {
  public static Context provideContext(MvpView baseView) {
    Context context = BaseViewModule.provideContext(baseView);
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
