/*
 * Base for the app's Robolectric tests. The catalog server runs once per class, and each test
 * first clears the static playback state and registers media info for every stub stream. It then
 * launches HomeActivity and waits for the catalog answer. The helpers read the grid and tap its
 * rows, and they catch exits.
 */
package com.belnolix.radioding;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import catalog.CatalogServer;

import com.belnolix.radioding.Activities.HomeActivity;
import com.belnolix.radioding.Constants.Constant;
import com.belnolix.radioding.Services.RadiophonyService;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the stub catalog server, launches HomeActivity as the launcher does and plays the part of
 * the host: the media info of the stub streams, the activity lifecycles, the exit.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Each name becomes a stream address through stream(); resetState gives each of them media
     * info so the shadow player can prepare it.
     */
    protected static final String[] STREAMS = {"addis_fm", "radio_fana", "sheger_fm", "chaine_3", "el_bahdja"};

    @BeforeClass
    public static void startServer() throws Exception {
        CatalogServer.start();
    }

    @AfterClass
    public static void stopServer() {
        CatalogServer.stop();
    }

    @Before
    public void resetState() {
        // Static state outlives a test, so each test starts not playing, with no home press and no
        // play/pause registration.
        Constant.IS_PLAYING = false;
        Constant.HOME_PRESSED = false;
        Constant.is_registered = false;
        // PlayStation then builds a new player instead of resetting one left by an earlier test.
        RadiophonyService.mediaPlayer = null;
        for (String station : STREAMS) {
            // Each stream is an hour long (3,600,000 ms) and prepares with no delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream(station)),
                    new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        }
    }

    protected static String stream(String station) {
        return "http://radio-catalog.example/stream/" + station;
    }

    protected static ActivityController<HomeActivity> launch(String codepays) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // A null value launches with no extra, as the launcher does.
        if (codepays != null) {
            intent.putExtra("codepays", codepays);
        }
        return launch(intent);
    }

    /** Launches HomeActivity with the given intent and waits for its catalog answer. */
    protected static ActivityController<HomeActivity> launch(Intent intent) {
        // Counts the answers logged so far, so the loop below waits for a new one rather than an
        // earlier test's.
        int answers = ShadowLog.getLogsForTag("response").size();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        // Runs posted main-thread work and sleeps in real time, for at most 400 rounds of 25 ms,
        // about 10 seconds. It returns even if no answer came.
        for (int i = 0; i < 400 && ShadowLog.getLogsForTag("response").size() == answers; i++) {
            idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle lets the work posted by the answer, such as filling the grid, run before
        // the caller looks.
        idle();
        return controller;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static RecyclerView grid(HomeActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.recyclerview);
    }

    /** The station names the grid shows, in order. */
    protected static List<String> names(HomeActivity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView grid = grid(activity);
        // Reads each row through its bound view holder; with no adapter set, the result is empty.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getItemCount(); i++) {
            TextView name = (TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_station_name);
            names.add(name.getText().toString());
        }
        return names;
    }

    protected static void tap(HomeActivity activity, int position) {
        grid(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps a station twice: the first tap shows the loaded interstitial, the second plays. */
    protected static Intent play(HomeActivity activity, int position) {
        tap(activity, position);
        tap(activity, position);
        // Gives the intent that the second tap started, or null when no activity was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the action and tells whether it called System.exit, which is refused. */
    protected static boolean exits(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Turns System.exit into an exception, so the JVM running the tests stays up and
                // the call can be detected.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            return false;
        } catch (SecurityException e) {
            return true;
        } finally {
            // Restored however the action ends.
            System.setSecurityManager(previous);
        }
    }
}
