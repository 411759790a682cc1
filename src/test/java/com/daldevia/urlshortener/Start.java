/*
 * Runs as a test that prints a text snapshot of the main screen. It launches MainActivity from the
 * launcher, or as a text/plain share when the "text" system property is non-empty, waits for any
 * request, then prints the service, the empty message or each row as short <- long, and any error,
 * toast or finishing.
 */
package com.daldevia.urlshortener;

import android.content.Intent;
import android.view.View;

import com.daldevia.urlshortener.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: the stand-in API server, then MainActivity launched from the
 * launcher, or as the target of a text/plain share when -Dtext is given; prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends AppTestBase {
    @Test
    public void start() {
        // Without -Dtext the default "" keeps the launcher intent.
        String text = System.getProperty("text", "");
        Intent intent = launcherIntent();
        if (!text.isEmpty()) {
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        }
        MainActivity activity = launch(intent).get();
        // A launcher start makes no request, so this returns after the first idle.
        awaitRequest(activity);

        StringBuilder screen = new StringBuilder("\n== screen ==\n");
        screen.append("service: ").append(text(activity, R.id.text_provider_select)).append('\n');
        if (activity.findViewById(R.id.linear_empty_view).getVisibility() == View.VISIBLE) {
            screen.append(activity.getString(R.string.text_empty)).append('\n');
        }
        for (int i = 0; i < rowCount(activity); i++) {
            View row = row(activity, i);
            screen.append(text(row, R.id.text_short)).append("  <-  ").append(text(row, R.id.text_long)).append('\n');
        }
        if (activity.findViewById(R.id.text_error).getVisibility() == View.VISIBLE) {
            screen.append("error: ").append(text(activity, R.id.text_error)).append('\n');
        }
        // Null when no toast has been shown.
        if (ShadowToast.getTextOfLatestToast() != null) {
            screen.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        if (activity.isFinishing()) {
            screen.append("(the activity finished)\n");
        }
        System.out.println(screen);
    }
}
