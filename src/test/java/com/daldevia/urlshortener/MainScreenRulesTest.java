/*
 * Covers the main screen's edge and failure cases: an unknown stored service, blank or non-URL
 * input, a server whose answer is not OK or that cannot be reached, a clipboard with nothing
 * usable, shared text with no URL, a cancelled delete, and a service whose rows get no statistics
 * button. Some tests swap the base class's server before launching, so the app meets the changed
 * server on its first request. The TemporaryFolder rule holds a rewritten config copy and removes
 * it after each test.
 */
package com.daldevia.urlshortener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daldevia.urlshortener.models.ShortURL;
import com.daldevia.urlshortener.models.ShortenerService;
import com.daldevia.urlshortener.ui.main.MainActivity;
import com.daldevia.urlshortener.ui.main.ShortURLDetailsDialog;
import com.daldevia.urlshortener.utils.UrlDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import shortenerapi.ShortenerApiServer;

/** The rules and error paths of the main screen that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenRulesTest extends AppTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static MainActivity launch() {
        return launch(launcherIntent()).get();
    }

    private static String error(MainActivity activity) {
        // Checks visibility first, so text left in a hidden error view cannot pass.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_error).getVisibility());
        return text(activity, R.id.text_error);
    }

    @Test
    public void aStoredServiceNoLongerListedFallsBackToTheDefault() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE)
                .edit().putString("shortener", "retired").commit();
        // "retired" matches no listed key, so the default service is shown.
        assertEquals("Plain Short", text(launch(), R.id.text_provider_select));
    }

    @Test
    public void emptyInputAndTextThatIsNoUrlAreRefusedWithoutARequest() {
        MainActivity activity = launch();
        // Whitespace alone counts as empty and gets msg_error_enter_url; text with no URL gets
        // text_no_url.
        assertEquals(activity.getString(R.string.msg_error_enter_url), error(shorten(activity, "  ")));
        assertEquals(activity.getString(R.string.text_no_url), error(shorten(activity, "not a url")));
        // Neither refused input was saved.
        assertEquals(0, new UrlDatabase(activity).getAllUrls().size());
    }

    @Test
    public void aStatusOtherThanOkShowsTheShortenError() throws Exception {
        File noServices = folder.newFile("remote_config.xml");
        String config = new String(Files.readAllBytes(REMOTE_CONFIG.toPath()), "UTF-8");
        // Empties every bracketed <value>[...]</value> list in the copy to [], so the server
        // started from it is expected to answer with a status other than OK.
        Files.write(noServices.toPath(), config.replaceAll("<value>\\[.*]</value>", "<value>[]</value>").getBytes("UTF-8"));
        // The server from startServer is closed before its replacement starts; stopServer closes
        // the replacement later.
        server.close();
        server = ShortenerApiServer.start(noServices);

        MainActivity activity = shorten(launch(), "https://example.org/a");
        assertEquals(activity.getString(R.string.text_short_error), error(activity));
        // Nothing was saved, so the empty view stays.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_empty_view).getVisibility());
    }

    @Test
    public void noConnectionShowsTheShortenError() {
        server.close();
        // Null stops stopServer from closing it again.
        server = null;
        MainActivity activity = shorten(launch(), "https://example.org/a");
        assertEquals(activity.getString(R.string.text_short_error), error(activity));
        // The button is enabled again after the failure, so the user can retry.
        assertTrue(activity.findViewById(R.id.btn_shorten).isEnabled());
    }

    @Test
    public void pasteWithoutAClipOrItsTextLeavesTheInput() {
        MainActivity activity = launch();
        ((TextView) activity.findViewById(R.id.input)).setText("typed");
        // A fresh test has no clip yet.
        activity.findViewById(R.id.btn_paste).performClick();
        assertEquals("typed", text(activity, R.id.input));
        // A clip holding only a URI, with no text.
        JobsTest.clipboard().setPrimaryClip(ClipData.newRawUri("image", Uri.parse("content://media/image/1")));
        activity.findViewById(R.id.btn_paste).performClick();
        assertEquals("typed", text(activity, R.id.input));
    }

    @Test
    public void sharedTextWithoutAUrlToastsAndFinishes() {
        MainActivity activity = launch(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "no link in here")).get();
        assertEquals(activity.getString(R.string.text_no_url), ShadowToast.getTextOfLatestToast());
        // With nothing to shorten, the activity ends itself after the toast.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingTheDeleteKeepsTheUrl() {
        JobsTest.save("http://s.test/kept", "https://example.org/kept");
        MainActivity activity = launch();
        row(activity, 0).findViewById(R.id.ll_clickable).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rowCount(activity));
        assertEquals(1, new UrlDatabase(activity).getAllUrls().size());
    }

    @Test
    public void servicesWithoutStatisticsShowNoStatsButton() {
        // The Plain Short service, whose rows the test expects to have no stats button.
        ShortenerService plain = new ShortenerService("Plain Short", "plain", true, false, true);
        new UrlDatabase(RuntimeEnvironment.getApplication()).saveUrl(new ShortURL("http://s.test/p", "https://example.org/p", plain));
        MainActivity activity = launch();
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.btn_stats).getVisibility());

        row(activity, 0).findViewById(R.id.ll_clickable).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShortURLDetailsDialog sheet = (ShortURLDetailsDialog) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.GONE, sheet.getView().findViewById(R.id.btn_stats).getVisibility());
        // Null means tapping the row started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
