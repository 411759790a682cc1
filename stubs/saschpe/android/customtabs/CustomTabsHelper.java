/*
 * Stand-in for the saschpe custom tabs helper (not served by any registry here). It hands on to
 * androidx.browser: a browser on the device that supports custom tabs opens the URI in a custom
 * tab; without one, the caller's fallback opens it. See README, "Stand-ins".
 */
package saschpe.android.customtabs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

import java.util.ArrayList;
import java.util.List;

public final class CustomTabsHelper {
    private static final String EXTRA_KEEP_ALIVE = "android.support.customtabs.extra.KEEP_ALIVE";

    private CustomTabsHelper() {
    }

    public interface CustomTabFallback {
        void openUri(Context context, Uri uri);
    }

    /** Lets the browser bind to this app's KeepAliveService while the tab is open. */
    public static void addKeepAliveExtra(Context context, Intent intent) {
        Intent keepAlive = new Intent().setClassName(context.getPackageName(), KeepAliveService.class.getName());
        intent.putExtra(EXTRA_KEEP_ALIVE, keepAlive);
    }

    public static void openCustomTab(Context context, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        List<String> browsers = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW, uri), 0)) {
            browsers.add(info.activityInfo.packageName);
        }
        String packageName = CustomTabsClient.getPackageName(context, browsers);
        if (packageName != null) {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(context, uri);
        } else if (fallback != null) {
            fallback.openUri(context, uri);
        }
    }
}
