/*
 * Stand-in for the saschpe custom tabs helper's web-view fallback: with no browser that supports
 * custom tabs, the URI is opened with ACTION_VIEW. See README, "Stand-ins".
 */
package saschpe.android.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class WebViewFallback implements CustomTabsHelper.CustomTabFallback {
    @Override
    public void openUri(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
