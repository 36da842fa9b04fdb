/*
 * Base class for Robolectric screen tests. Before each test it registers a media provider and
 * records uncaught exceptions, failing the test on any; after it, the database singleton is closed
 * and cleared. Helpers advance the main looper, poll for background results, write sized files to
 * external storage, click list items and dialog buttons, and start activities from the Intents
 * that the code under test sends. tab and openEntry chain these helpers to walk from launch to a
 * screen.
 */
package com.ixrotra.movies134;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.google.android.material.tabs.TabLayout;
import com.ixrotra.movies134.dao.DatabaseManager;
import com.ixrotra.movies134.ui.mime.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import naifei.yscjvtb.flyuip.R;

/** What the screen tests share: the media provider stand-in, a fresh database, waiting and clicking. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The application in which the tests launch screens and grant permissions.
     */
    protected final Application app = RuntimeEnvironment.getApplication();
    protected MainActivity main;
    /**
     * Filled by the handler that catchCrashes sets, and checked after each test.
     */
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void registerMediaStore() {
        // Binds MediaProvider under the "media" authority so that MediaStore queries resolve in
        // the test.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    /** An exception that reaches the main thread's handler, which would end the app, fails the test. */
    @Before
    public void catchCrashes() {
        Thread.currentThread().setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
    }

    @After
    public void noCrash() {
        // The handler is removed before the assertion, so it is reset even when the check fails.
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    /** The media store, keeping each cursor that it hands out. */
    public static class KeptCursors extends MediaProvider {
        /**
         * Static, so it gathers the cursors of every query across the class for tests to inspect.
         */
        public static final List<Cursor> given = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            Cursor cursor = super.query(uri, projection, selection, args, order);
            given.add(cursor);
            return cursor;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            Cursor cursor = super.query(uri, projection, args, signal);
            given.add(cursor);
            return cursor;
        }
    }

    /** The media store refusing every query, as Android's does to an app without storage permission. */
    public static class Refusing extends MediaProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Both query forms throw, so whichever one the code calls meets the refusal.
            throw new SecurityException("Permission Denial: reading " + uri);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            throw new SecurityException("Permission Denial: reading " + uri);
        }
    }

    @After
    public void closeDatabase() throws Exception {
        // DatabaseManager keeps its instance in a private static field; reflection closes it and
        // sets it to null so that the next test opens a new database.
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        DatabaseManager database = (DatabaseManager) instance.get(null);
        if (database != null) {
            database.close();
        }
        instance.set(null, null);
    }

    protected void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper a second on, so that the picker's double-click guard lets clicks pass. */
    protected static void idle() {
        // One second of simulated time runs every main looper task due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Waits, running the main looper, until work of background threads shows. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep plus a looper run, about five seconds of real time,
        // before the final assertion fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static File file(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file holds size zero bytes, so a size of 1536 is later shown as 1.50KB.
            out.write(new byte[size]);
        }
        return file;
    }

    protected static void clickItem(RecyclerView list, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // this the lookup would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * button is a DialogInterface constant such as BUTTON_POSITIVE.
     */
    protected static void answerDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    protected static Intent next(Activity activity) {
        // Takes the next Intent that the activity started, or null if it started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the app as the launcher does and shows the given tab; returns the tab's page. */
    protected View tab(int position) throws Exception {
        // The launch Intent comes from the package manager, so the test starts whichever activity
        // the manifest marks as the launcher.
        main = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(position).select();
        idle();
        // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, which is the
        // position by default.
        return main.getSupportFragmentManager().findFragmentByTag("f" + position).getView();
    }

    /** Clicks an entry of the main screen's current tab and starts the screen it asks for. */
    protected <T extends Activity> T openEntry(int entry) throws Exception {
        main.findViewById(entry).performClick();
        return open(next(main));
    }

    /** Starts the activity that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The class comes from the Intent's component, so the Intent must name its target class.
        Class<T> activity = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume before it is returned.
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return started;
    }
}
