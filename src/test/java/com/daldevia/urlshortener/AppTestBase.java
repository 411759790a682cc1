/*
 * Gives each Robolectric test a fresh ShortenerApiServer built from the app's remote_config.xml
 * before it, and closes it after. Helpers launch MainActivity through a full lifecycle, type into
 * its input, tap its buttons and read back its rows and texts. Shortening finishes on another
 * thread, so tests call shorten or awaitRequest, which loop settle until the progress bar is
 * hidden, before they read the screen. A subclass may replace or null the server field during a
 * test, and stopServer closes whatever it holds then.
 */
package com.daldevia.urlshortener;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevia.urlshortener.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.function.BooleanSupplier;

import shortenerapi.ShortenerApiServer;

/** The stand-in API server around each test, and MainActivity launched as Android launches it. */
public abstract class AppTestBase {
    /**
     * The path is relative to the working directory, so tests must run from the module root; the
     * server reads the same file the app takes its defaults from.
     */
    protected static final File REMOTE_CONFIG = new File("src/main/res/xml/remote_config.xml");

    protected ShortenerApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ShortenerApiServer.start(REMOTE_CONFIG);
    }

    @After
    public void stopServer() {
        // A test may close the server itself and set the field to null, so this guard avoids a
        // second close.
        if (server != null) {
            server.close();
        }
    }

    protected static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    protected static ActivityController<MainActivity> launch(Intent intent) {
        // setup() carries the activity through create, start and resume and makes it visible, so
        // views exist and the list is bound before a test touches them.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Runs the main looper until done, while the request runs on RxJava's io thread. */
    protected static void settle(BooleanSupplier done) {
        // Ten seconds in all; after that the test fails instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Runs everything queued on the main looper, such as results posted back from the io
            // thread, so the views are updated before done is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop still runs until done or the deadline.
                Thread.currentThread().interrupt();
            }
        }
        fail("the screen did not settle");
    }

    /** Waits until the shortening request has come back (the progress bar is hidden again). */
    protected static void awaitRequest(MainActivity activity) {
        // The condition also holds before any request starts, so when no request is made this
        // returns after the first idle.
        settle(() -> activity.findViewById(R.id.progress_loading).getVisibility() != View.VISIBLE);
    }

    protected static View row(MainActivity activity, int index) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Only a laid-out row has a view holder; for any other position the lookup yields null and
        // this line throws.
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    protected static int rowCount(MainActivity activity) {
        // Counts adapter items, so rows that are not laid out are counted too.
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    /** Types the input and taps btn_shorten, then waits for the answer. */
    protected static MainActivity shorten(MainActivity activity, String input) {
        ((TextView) activity.findViewById(R.id.input)).setText(input);
        activity.findViewById(R.id.btn_shorten).performClick();
        awaitRequest(activity);
        return activity;
    }

    protected static String text(MainActivity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
