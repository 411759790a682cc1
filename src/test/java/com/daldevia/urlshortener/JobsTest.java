/*
 * Drives each user job end to end through MainActivity: opening, shortening, pasting, picking a
 * service, receiving shared text, and copying, sharing, opening statistics, viewing details and
 * deleting from the list. save writes rows straight into UrlDatabase before launch, tagged with
 * LOOP, so the screen starts with known history. clipboard reads the application's system
 * clipboard, the one the app writes to. Results are checked on screen through the base class
 * helpers and in storage by reading UrlDatabase and the "Settings" preferences directly.
 */
package com.daldevia.urlshortener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.daldevia.urlshortener.models.ShortURL;
import com.daldevia.urlshortener.models.ShortenerService;
import com.daldevia.urlshortener.ui.main.MainActivity;
import com.daldevia.urlshortener.ui.main.ShortURLDetailsDialog;
import com.daldevia.urlshortener.utils.UrlDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** One test for each job of the app, through MainActivity as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest extends AppTestBase {
    /**
     * Name and key match the "Loop Links" entry the picker lists and the "loop" value stored in
     * preferences.
     */
    static final ShortenerService LOOP = new ShortenerService("Loop Links", "loop", true, true, false);

    static void save(String shortUrl, String longUrl) {
        // Each call opens UrlDatabase on the application context, the same storage the activity
        // reads at launch.
        new UrlDatabase(RuntimeEnvironment.getApplication()).saveUrl(new ShortURL(shortUrl, longUrl, LOOP));
    }

    static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void openShowsDefaultServiceAndSavedUrlsNewestFirst() {
        MainActivity fresh = launch(launcherIntent()).get();
        assertEquals("Plain Short", text(fresh, R.id.text_provider_select));
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.linear_empty_view).getVisibility());

        // Saved old then new; the list shows newest first, so row 0 must be "new".
        save("http://s.test/old", "https://example.org/old");
        save("http://s.test/new", "https://example.org/new");
        // A second launch is needed because the first activity loaded the list while it was still
        // empty.
        MainActivity activity = launch(launcherIntent()).get();
        assertEquals(View.GONE, activity.findViewById(R.id.linear_empty_view).getVisibility());
        assertEquals(2, rowCount(activity));
        assertEquals("https://example.org/new", text(row(activity, 0), R.id.text_long));
        assertEquals("https://example.org/old", text(row(activity, 1), R.id.text_long));
    }

    @Test
    public void shortenTypedUrlListsItFirstAndClearsInput() {
        save("http://s.test/old", "https://example.org/old");
        MainActivity activity = shorten(launch(launcherIntent()).get(), "https://example.org/typed");

        // A successful shortening clears the input.
        assertEquals("", text(activity, R.id.input));
        assertEquals(View.GONE, activity.findViewById(R.id.text_error).getVisibility());
        assertEquals("https://example.org/typed", text(row(activity, 0), R.id.text_long));
        // The short URL is shown without its scheme: the local server's host and port, then one
        // word-character code.
        assertTrue(text(row(activity, 0), R.id.text_short).matches("localhost:18765/\\w+"));
        // Two rows, the saved one plus the new one, show the result was stored and not only
        // displayed.
        assertEquals(2, new UrlDatabase(activity).getAllUrls().size());
    }

    @Test
    public void pastePutsTheClipIntoTheInput() {
        MainActivity activity = launch(launcherIntent()).get();
        // The clip is set after launch; paste reads the clipboard when tapped.
        clipboard().setPrimaryClip(ClipData.newPlainText("text", "https://example.org/pasted"));
        activity.findViewById(R.id.btn_paste).performClick();
        assertEquals("https://example.org/pasted", text(activity, R.id.input));
    }

    @Test
    public void pickedServiceIsShownStoredUsedAndKept() {
        ActivityController<MainActivity> controller = launch(launcherIntent());
        MainActivity activity = controller.get();
        activity.findViewById(R.id.text_provider_select).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        assertEquals(Arrays.asList("Loop Links", "Plain Short"),
                Arrays.asList(items.getAdapter().getItem(0), items.getAdapter().getItem(1)));
        assertEquals(2, items.getAdapter().getCount());
        // performItemClick needs a row view, so getView builds the one for position 0.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);

        assertEquals("Loop Links", text(activity, R.id.text_provider_select));
        // The service is stored under "shortener" by its key "loop", not its display name.
        assertEquals("loop", activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("shortener", ""));
        shorten(activity, "https://example.org/picked");
        // A row made with the picked service shows a stats button.
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.btn_stats).getVisibility());

        // A full teardown and a new launch show the choice is read back from preferences.
        controller.pause().stop().destroy();
        assertEquals("Loop Links", text(launch(launcherIntent()).get(), R.id.text_provider_select));
    }

    @Test
    public void sharedTextIsShortenedByItsFirstUrl() {
        // Two URLs in the text; only the first is expected to be shortened.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "read https://example.org/a and https://example.org/b");
        MainActivity activity = launch(share).get();
        // A share launch starts the request by itself, so the test only waits and taps nothing.
        awaitRequest(activity);
        assertEquals(1, rowCount(activity));
        assertEquals("https://example.org/a", text(row(activity, 0), R.id.text_long));
    }

    @Test
    public void copyFromTheListPutsTheShortUrlOnTheClipboard() {
        save("http://s.test/copy", "https://example.org/copy");
        MainActivity activity = launch(launcherIntent()).get();
        row(activity, 0).findViewById(R.id.btn_copy).performClick();
        assertEquals("http://s.test/copy", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        // The toast is the short URL, a space, then the text_copied string.
        assertEquals("http://s.test/copy " + activity.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareFromTheListOffersTheShortUrl() {
        save("http://s.test/share", "https://example.org/share");
        MainActivity activity = launch(launcherIntent()).get();
        row(activity, 0).findViewById(R.id.btn_share).performClick();
        // Robolectric records the started intent instead of running it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("http://s.test/share", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void statsFromTheListOpensTheStatisticsPage() {
        save("http://s.test/stats", "https://example.org/stats");
        MainActivity activity = launch(launcherIntent()).get();
        row(activity, 0).findViewById(R.id.btn_stats).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://s.test/stats+", view.getDataString());
    }

    @Test
    public void tappingARowShowsTheDetailsSheet() {
        save("http://s.test/path/x", "https://example.org/details");
        ActivityController<MainActivity> controller = launch(launcherIntent());
        MainActivity activity = controller.get();
        row(activity, 0).findViewById(R.id.ll_clickable).performClick();
        // The sheet is added by a fragment transaction, so the looper must run before it can be
        // found.
        shadowOf(Looper.getMainLooper()).idle();

        // get(0) relies on the sheet being the only fragment.
        ShortURLDetailsDialog sheet = (ShortURLDetailsDialog) activity.getSupportFragmentManager().getFragments().get(0);
        View view = sheet.getView();
        // The sheet shows the short URL without its scheme, while copy below puts the full URL on
        // the clipboard.
        assertEquals("s.test/path/x", text(view, R.id.text_short));
        assertEquals("https://example.org/details", text(view, R.id.text_long));
        assertNotNull(((AppCompatImageView) view.findViewById(R.id.image_qrcode)).getDrawable());
        assertEquals(View.VISIBLE, view.findViewById(R.id.btn_stats).getVisibility());
        view.findViewById(R.id.btn_copy).performClick();
        assertEquals("http://s.test/path/x", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        view.findViewById(R.id.btn_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        // A rotation rebuilds the sheet from its saved state, with the same short URL.
        sheet = (ShortURLDetailsDialog) controller.recreate().get().getSupportFragmentManager().getFragments().get(0);
        assertEquals("s.test/path/x", text(sheet.getView(), R.id.text_short));
    }

    @Test
    public void deletingTheLastUrlShowsTheEmptyView() {
        save("http://s.test/gone", "https://example.org/gone");
        MainActivity activity = launch(launcherIntent()).get();
        // A long press asks for confirmation instead of deleting at once.
        row(activity, 0).findViewById(R.id.ll_clickable).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the deletion reach the list before it is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, rowCount(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_empty_view).getVisibility());
        assertEquals(0, new UrlDatabase(activity).getAllUrls().size());
    }

    @Test
    public void historyAndItsServiceComeBackAfterARestart() {
        // commit writes synchronously, so the value is there before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE)
                .edit().putString("shortener", "loop").commit();
        ActivityController<MainActivity> controller = launch(launcherIntent());
        shorten(controller.get(), "https://example.org/kept");
        controller.pause().stop().destroy();

        MainActivity activity = launch(launcherIntent()).get();
        assertEquals("https://example.org/kept", text(row(activity, 0), R.id.text_long));
        // A visible stats button shows the row got its service back after the restart.
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.btn_stats).getVisibility());
    }
}
