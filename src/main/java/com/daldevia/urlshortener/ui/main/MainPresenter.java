/*
 * Drives the main screen: it loads shortener services from remote config, keeps the chosen one,
 * sends URLs to the shortening API and shows the stored short URLs. Its context, clipboard,
 * preferences, remote config and API fields are filled in after construction by
 * MainPresenterInjector, and the methods that read them throw an uninitialized-property error
 * while they are null. refresh() starts the config fetch, picks the selected service and lists
 * saved URLs; shortenUrl relies on that selection. Results come back on the main thread through
 * ShortenSuccessConsumer and ShortenErrorConsumer, which reach back in through the static
 * accessors.
 */
package com.daldevia.urlshortener.ui.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.daldevia.urlshortener.R;
import com.daldevia.urlshortener.a.ShortenerApi;
import com.daldevia.urlshortener.b.BasePresenter;
import com.daldevia.urlshortener.models.ShortURL;
import com.daldevia.urlshortener.models.ShortenerPayload;
import com.daldevia.urlshortener.models.ShortenerService;
import com.daldevia.urlshortener.utils.UrlDatabase;
import com.daldevia.urlshortener.utils.UrlHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MainPresenter extends BasePresenter<MainView> {
    private final FirebaseAnalytics analytics;
    public ClipboardManager clipboard;
    public Context context;
    public ShortenerApi mApi;
    public SharedPreferences mPreferences;
    public FirebaseRemoteConfig mRemoteConfig;
    private UrlDatabase repository;
    /**
     * Set only by loadServices; while it is null, shortenUrl does nothing at all.
     */
    private ShortenerService selectedService;

    /**
     * The response consumers reach the presenter's private repository, analytics, view and list
     * redraw through these static accessors.
     */
    public static final UrlDatabase getRepository(MainPresenter mainPresenter) {
        return mainPresenter.repository;
    }

    public static final FirebaseAnalytics getAnalytics(MainPresenter mainPresenter) {
        return mainPresenter.analytics;
    }

    public static final MainView getMainView(MainPresenter mainPresenter) {
        return mainPresenter.getView();
    }

    public static final void refreshShortURLs(MainPresenter mainPresenter) {
        mainPresenter.showShortURLs();
    }

    /**
     * Example: stored URLs [u1, u2, u3] are shown as [u3, u2, u1]. With nothing stored, the empty
     * state is shown instead of a list.
     */
    private final void showShortURLs() {
        ArrayList<ShortURL> allUrls = this.repository.getAllUrls();
        CollectionsKt.reverse(allUrls);
        if (allUrls.isEmpty()) {
            getView().showEmptyState();
        } else {
            getView().showShortURLs(allUrls);
        }
    }

    /**
     * Does nothing when the clipboard holds no primary clip. When a clip is reported but
     * getPrimaryClip returns null, a NullPointerException is thrown.
     */
    public final void pasteFromClipboard() {
        ClipboardManager clipboardManager = this.clipboard;
        if (clipboardManager != null) {
            if (clipboardManager.hasPrimaryClip()) {
                ClipboardManager clipboardManager2 = this.clipboard;
                if (clipboardManager2 != null) {
                    ClipData primaryClip = clipboardManager2.getPrimaryClip();
                    if (primaryClip != null) {
                        // Only the first clip item is used, and its text goes to showMessage. An
                        // item without text (a URI or an image) pastes nothing.
                        CharSequence text = primaryClip.getItemAt(0).getText();
                        if (text == null) {
                            return;
                        }
                        getView().showMessage(text.toString());
                        // The paste event is logged only after text reached the view; an item
                        // without text returns before this point.
                        this.analytics.logEvent("paste", new Bundle());
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mClipboard");
                throw null;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mClipboard");
        throw null;
    }

    /**
     * Saves the chosen id under the "shortener" key, logs it, then reloads services so
     * loadServices re-reads that id and updates selectedService and the view. apply() writes to
     * disk asynchronously but updates the in-memory preferences at once, so the following read
     * already sees the new id.
     */
    public final void selectService(ShortenerService shortenerService) {
        SharedPreferences sharedPreferences = this.mPreferences;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString("shortener", shortenerService.getId()).apply();
            this.analytics.logEvent("select_service", shortenerService.toBundle());
            loadServices();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
        throw null;
    }

    /**
     * Parses the "shortener" remote config JSON into services, stores them in the repository, then
     * picks one. The choice is the service whose id matches the saved preference, otherwise the
     * first one flagged default, otherwise the first in the list. Example: with [a, b(default),
     * c], a saved id "c" selects c, while a saved id "x" or no saved id selects b. If none were
     * flagged default, a would be selected. The list must hold at least one service, because
     * get(0) runs first.
     */
    private final void loadServices() {
        FirebaseRemoteConfig remoteConfig = this.mRemoteConfig;
        if (remoteConfig != null) {
            List<ShortenerService> list = new Gson().fromJson(remoteConfig.getString("shortener"), new ServicesTypeToken().getType());
            this.repository.setServices(list);
            SharedPreferences sharedPreferences = this.mPreferences;
            if (sharedPreferences != null) {
                String storedId = sharedPreferences.getString("shortener", "");
                // Index 0 is taken before the scan, so a list with no default flag still yields a
                // service.
                ShortenerService defaultService = list.get(0);
                for (ShortenerService service : list) {
                    if (service.getDefault()) {
                        defaultService = service;
                        break;
                    }
                }
                // An empty string means no id was ever saved, so the search by id is skipped.
                if (!Intrinsics.areEqual(storedId, "")) {
                    for (ShortenerService service : list) {
                        if (Intrinsics.areEqual(service.getId(), storedId)) {
                            this.selectedService = service;
                            getView().showSelectedService(service);
                            return;
                        }
                    }
                }
                this.selectedService = defaultService;
                getView().showSelectedService(defaultService);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mRemoteConfig");
        throw null;
    }

    /**
     * Starts fetch and activation without waiting for them to finish. The loadServices call that
     * follows in refresh reads whatever config values are active at that moment.
     */
    private final void fetchRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = this.mRemoteConfig;
        if (remoteConfig != null) {
            remoteConfig.fetchAndActivate();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mRemoteConfig");
            throw null;
        }
    }

    /**
     * Reads the same "shortener" config as loadServices and also stores the full list in the
     * repository. It returns only the services with the create flag set, in config order. Example:
     * [a(create), b, c(create)] returns [a, c].
     */
    public final List<ShortenerService> getCreatableServices() {
        FirebaseRemoteConfig remoteConfig = this.mRemoteConfig;
        if (remoteConfig != null) {
            List<ShortenerService> list = new Gson().fromJson(remoteConfig.getString("shortener"), new CreatableServicesTypeToken().getType());
            this.repository.setServices(list);
            List<ShortenerService> arrayList = new ArrayList<>();
            for (ShortenerService service : list) {
                if (service.getCreate()) {
                    arrayList.add(service);
                }
            }
            return arrayList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mRemoteConfig");
        throw null;
    }

    public MainPresenter(MainView mainView) {
        super(mainView);
        Context context2 = this.context;
        if (context2 != null) {
            this.repository = new UrlDatabase(context2);
            Context context3 = this.context;
            if (context3 != null) {
                this.analytics = FirebaseAnalytics.getInstance(context3);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }

    public final Context getContext() {
        Context context2 = this.context;
        if (context2 != null) {
            return context2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }

    /**
     * Order matters here: the config fetch starts first, services load next so that
     * selectedService is set before any shortening, and the list is redrawn last.
     */
    public void refresh() {
        fetchRemoteConfig();
        loadServices();
        showShortURLs();
    }

    /**
     * The entry is removed from the repository before the redraw, so the refreshed list no longer
     * contains it.
     */
    public final void deleteShortURL(ShortURL shortURL) {
        this.repository.deleteUrl(shortURL);
        this.analytics.logEvent("delete_short", shortURL.toBundle());
        showShortURLs();
    }

    /**
     * Validates the input in order: empty input shows the enter-URL error, input that UrlHelper
     * rejects shows the no-URL error, and only a valid URL reaches the API. The request runs on
     * the io scheduler, and its result is delivered on the main thread to the two consumers.
     */
    public final void shortenUrl(String str) {
        ShortenerService shortenerService = this.selectedService;
        if (shortenerService != null) {
            if (str.isEmpty()) {
                MainView view = getView();
                Context context2 = this.context;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                view.showError(context2.getString(R.string.msg_error_enter_url));
            } else if (UrlHelper.Companion.isValidUrl(str)) {
                // The input is cleared only once the short URL is saved, so it stays if the
                // request fails.
                getView().hideError();
                getView().showLoading();
                ShortenerPayload shortenerPayload = new ShortenerPayload(str, shortenerService.getId());
                ShortenerApi shortenerApi = this.mApi;
                if (shortenerApi != null) {
                    FirebaseRemoteConfig remoteConfig = this.mRemoteConfig;
                    if (remoteConfig != null) {
                        // The endpoint is read from the "api_create" remote config value on every
                        // call and paired with the selected service's id in the payload.
                        String apiUrl = remoteConfig.getString("api_create");
                        shortenerApi.shorten(apiUrl, shortenerPayload).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShortenSuccessConsumer(shortenerService, this, str), new ShortenErrorConsumer(this, str));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mRemoteConfig");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mApi");
                throw null;
            } else {
                MainView view2 = getView();
                Context context3 = this.context;
                if (context3 != null) {
                    view2.showError(context3.getString(R.string.text_no_url));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        }
    }
}
