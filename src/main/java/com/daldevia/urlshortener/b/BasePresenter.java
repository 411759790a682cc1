/*
 * Presenter base that keeps its view and builds a fresh dependency component for itself. It then
 * asks that component to fill in its fields, all from inside the constructor.
 */
package com.daldevia.urlshortener.b;

import com.daldevia.urlshortener.injection.component.AppComponent;
import com.daldevia.urlshortener.injection.component.DaggerAppComponent;
import com.daldevia.urlshortener.injection.module.ApiModule;
import com.daldevia.urlshortener.injection.module.BaseViewModule;
import com.daldevia.urlshortener.injection.module.NetworkModule;
import com.daldevia.urlshortener.injection.module.PreferencesModule;
import com.daldevia.urlshortener.injection.module.RemoteConfigModule;
import com.daldevia.urlshortener.ui.main.MainPresenter;

public abstract class BasePresenter<V extends MvpView> {
    private final AppComponent component;
    private final V view;

    protected final V getView() {
        return this.view;
    }

    public BasePresenter(V view) {
        this.view = view;
        // Each presenter builds its own component, so nothing built here is shared between
        // presenters.
        AppComponent.Builder builder = DaggerAppComponent.builder();
        builder.setBaseView(this.view);
        builder.setActivityModule(BaseViewModule.INSTANCE);
        builder.setAppModule(ApiModule.INSTANCE);
        builder.setRemoteConfigModule(RemoteConfigModule.INSTANCE);
        builder.setPreferencesModule(PreferencesModule.INSTANCE);
        builder.setNetworkModule(NetworkModule.INSTANCE);
        this.component = builder.build();
        // This runs inside the superclass constructor, before subclass field initializers. A
        // subclass field given an explicit initializer would overwrite whatever was injected here.
        inject();
    }

    private final void inject() {
        // Only MainPresenter instances get fields injected, and any other subclass is left as
        // constructed.
        if (this instanceof MainPresenter) {
            this.component.inject((MainPresenter) this);
        }
    }
}
