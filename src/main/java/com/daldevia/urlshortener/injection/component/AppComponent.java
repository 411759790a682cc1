/*
 * Declares the injection contract for MainPresenter. A Builder collects the base view and module
 * objects, build() yields the component, and inject() fills in the presenter's dependencies. The
 * implementation requires only the base view as a builder input.
 */
package com.daldevia.urlshortener.injection.component;

import com.daldevia.urlshortener.b.MvpView;
import com.daldevia.urlshortener.injection.module.ApiModule;
import com.daldevia.urlshortener.injection.module.BaseViewModule;
import com.daldevia.urlshortener.injection.module.NetworkModule;
import com.daldevia.urlshortener.injection.module.PreferencesModule;
import com.daldevia.urlshortener.injection.module.RemoteConfigModule;
import com.daldevia.urlshortener.ui.main.MainPresenter;

public interface AppComponent {
    void inject(MainPresenter mainPresenter);

    interface Builder {

        /**
         * Returns the builder itself so setters can be chained before build().
         */
        Builder setBaseView(MvpView baseView);

        Builder setAppModule(ApiModule module);

        Builder setActivityModule(BaseViewModule module);

        Builder setNetworkModule(NetworkModule module);

        Builder setRemoteConfigModule(RemoteConfigModule module);

        Builder setPreferencesModule(PreferencesModule module);

        AppComponent build();

    }

}
