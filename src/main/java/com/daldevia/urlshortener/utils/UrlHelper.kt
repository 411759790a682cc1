/*
 * Stateless helpers for URLs in the UI: rendering a short link as styled HTML text, sharing it
 * through a chooser, validating and extracting web addresses with Android's WEB_URL pattern,
 * opening a Custom Tab, and looking up a service by name.
 */
package com.daldevia.urlshortener.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Patterns
import android.webkit.URLUtil
import com.daldevia.urlshortener.R
import com.daldevia.urlshortener.models.ShortenerService
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import saschpe.android.customtabs.CustomTabsHelper
import saschpe.android.customtabs.WebViewFallback
import java.net.MalformedURLException
import java.net.URL
import java.util.regex.Matcher

class UrlHelper {
    companion object {
        // Host in grey, path segments in bold
        fun styleShortUrl(shortUrl: String): Spanned {
            val str = shortUrl.replace("http://", "").replace("https://", "")
            val s = str.split("/")
            var finalStr = ""

            for ((index, value) in s.withIndex()) {
                // The host always gets a trailing slash, and later segments only when another
                // follows, so that example renders grey "x.co/" then bold "ab".
                finalStr += if (index == 0) {
                    "<span style=\"color: #777777\">$value/</span>"
                } else {
                    val divider = if (index < s.size - 1) "/" else ""
                    "<span style=\"color: #474747; font-weight: bold;\">$value$divider</span>"
                }
            }
            // The flagged overload exists only from API 24; older devices use the deprecated form.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(finalStr, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(finalStr)
            }
        }

        fun shareUrl(url: String?, context: Context) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, url)
            val chooser = Intent.createChooser(shareIntent, context.getString(R.string.share))
            // Lets the chooser start from a non-Activity Context.
            chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(chooser)
        }

        fun isValidUrl(urlString: String): Boolean {
            return try {
                // Construction acts only as a parse check; a MalformedURLException yields false.
                URL(urlString)
                URLUtil.isValidUrl(urlString) && Patterns.WEB_URL.matcher(urlString).matches()
            } catch (e: MalformedURLException) {
                false
            }
        }

        fun extractUrls(text: String): Array<String> {
            val links = arrayListOf<String>()
            val matcher: Matcher = Patterns.WEB_URL.matcher(text)
            // Each non-overlapping match is added in text order, so duplicates repeat.
            while (matcher.find()) {
                links.add(matcher.group())
            }
            return links.toTypedArray()
        }

        fun openInCustomTab(url: String, context: Context) {
            // Open in custom tab
            val intentBuilder = CustomTabsIntent.Builder()
            intentBuilder.addDefaultShareMenuItem()
            intentBuilder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
            intentBuilder.setShowTitle(true)
            val customTabsIntent = intentBuilder.build()
            CustomTabsHelper.addKeepAliveExtra(context, customTabsIntent.intent)
            // WebViewFallback opens the page when no Custom Tabs browser is available.
            CustomTabsHelper.openCustomTab(context, customTabsIntent, Uri.parse(url), WebViewFallback())
        }

        fun findService(services: List<ShortenerService>, item: String): ShortenerService {
            // An unknown name yields a service whose name and id are both the given text and whose
            // flags are all false; among duplicate names, the first match wins.
            val customService = ShortenerService(item, item, false, false, false)
            for (s in services) {
                if (s.name == item) return s
            }
            return customService
        }

    }

}
