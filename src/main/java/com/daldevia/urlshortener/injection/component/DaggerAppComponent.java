/*
 * Implements AppComponent by building each dependency on demand from static provider methods, with
 * the MvpView captured at build time as its only state. inject() passes the presenter to
 * injectMainPresenter. That method resolves a Context from the view, derives the clipboard and
 * preferences from it, takes the Firebase remote config, builds a Retrofit-backed ShortenerApi,
 * and writes each one into the presenter. Nothing is cached, so every inject call gets fresh
 * provider results. The builder must receive a non-null view before build().
 */
package com.daldevia.urlshortener.injection.component;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.daldevia.urlshortener.b.MvpView;
import com.daldevia.urlshortener.injection.module.ApiInterfaceFactory;
import com.daldevia.urlshortener.injection.module.ApiModule;
import com.daldevia.urlshortener.injection.module.BaseViewModule;
import com.daldevia.urlshortener.injection.module.ClipboardManagerFactory;
import com.daldevia.urlshortener.injection.module.ContextFactory;
import com.daldevia.urlshortener.injection.module.NetworkModule;
import com.daldevia.urlshortener.injection.module.PreferencesModule;
import com.daldevia.urlshortener.injection.module.RemoteConfigFactory;
import com.daldevia.urlshortener.injection.module.RemoteConfigModule;
import com.daldevia.urlshortener.injection.module.RetrofitFactory;
import com.daldevia.urlshortener.injection.module.SharedPreferencesFactory;
import com.daldevia.urlshortener.a.ShortenerApi;
import com.daldevia.urlshortener.ui.main.MainPresenter;
import com.daldevia.urlshortener.ui.main.MainPresenterInjector;

import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Sole state of the component; every Context lookup goes back through this view.
   */
  private final MvpView baseView;

  private DaggerAppComponent(MvpView baseViewParam) {

    this.baseView = baseViewParam;
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private ClipboardManager clipboardManager() {
    // Calls context() again rather than sharing one instance, so the view is asked for its Context
    // once for each dependency that needs it.
    return ClipboardManagerFactory.provideClipboardManager(context());
  }

  @SuppressWarnings("unchecked")
  private Context context() {
    return ContextFactory.provideContext(baseView);
  }

  @SuppressWarnings("unchecked")
  private ShortenerApi apiInterface() {
    // Builds a new Retrofit on each call, so each injection gets its own client and API proxy.
    return ApiInterfaceFactory.provideApiInterface(RetrofitFactory.provideRetrofit());
  }

  @SuppressWarnings("unchecked")
  private SharedPreferences sharedPreferences() {
    return SharedPreferencesFactory.provideSharedPreferences(context());
  }

  @SuppressWarnings("unchecked")
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    // Sets five fields in turn; within one call context() runs three times, once here and once
    // each for the clipboard and the preferences.
    MainPresenterInjector.setContext(instance, context());
    MainPresenterInjector.setClipboard(instance, clipboardManager());
    MainPresenterInjector.setRemoteConfig(instance, RemoteConfigFactory.provideRemoteConfig());
    MainPresenterInjector.setPreferences(instance, sharedPreferences());
    MainPresenterInjector.setApi(instance, apiInterface());
    return instance;
  }

  @Override
  public void inject(MainPresenter presenter) {
    injectMainPresenter(presenter);
  }

  private static final class Builder implements AppComponent.Builder {
    private MvpView baseView;

    @Override
    public AppComponent.Builder setBaseView(MvpView baseView) {
      // Rejects null immediately with a NullPointerException instead of failing later in build().
      Preconditions.checkNotNull(baseView);
      this.baseView = baseView;
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if setBaseView was never called, because every Context-based
      // dependency needs the view.
      Preconditions.checkBuilderRequirement(baseView, MvpView.class);
      return new DaggerAppComponent(baseView);
    }

    // The modules only provide static methods, so they are null-checked and otherwise ignored
    @Override
    @Deprecated
    public AppComponent.Builder setAppModule(ApiModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    @Override
    @Deprecated
    public AppComponent.Builder setActivityModule(BaseViewModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Override
    @Deprecated
    public AppComponent.Builder setNetworkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Override
    @Deprecated
    public AppComponent.Builder setRemoteConfigModule(RemoteConfigModule remoteConfigModule) {
      Preconditions.checkNotNull(remoteConfigModule);
      return this;
    }

    @Override
    @Deprecated
    public AppComponent.Builder setPreferencesModule(PreferencesModule preferencesModule) {
      Preconditions.checkNotNull(preferencesModule);
      return this;
    }
  }
}
