/*
 * Checks the sleep timer chosen from SettingsActivity's timer list. A choice stores a count in
 * MyPreference; when the timer runs out, the app exits, cancels notification 2 and resets the
 * count to 0. pick opens Settings from drawer row 3, clicks each choice in order, and returns to
 * HomeActivity in the system's lifecycle order. Time is advanced by idling Robolectric's main
 * looper, and exits reports whether the given step ended the app.
 */
package com.belnolix.radioding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.ListView;

import com.belnolix.radioding.Activities.HomeActivity;
import com.belnolix.radioding.Activities.SettingsActivity;
import com.belnolix.radioding.Utility.MyPreference;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SleepTimerTest extends AppTest {

    /** Opens Settings from the drawer, picks the given choice, and comes back to HomeActivity. */
    private static void pick(ActivityController<HomeActivity> home, int... choices) {
        ((ListView) home.get().findViewById(R.id.lv_drawer)).performItemClick(null, 3, 3);
        home.pause();
        ActivityController<SettingsActivity> settings =
                Robolectric.buildActivity(SettingsActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup();
        ListView timer = (ListView) settings.get().findViewById(R.id.lv_timer);
        // Choices are clicked in order, so the last one decides, which offCancelsTheTimer depends
        // on.
        for (int choice : choices) {
            timer.performItemClick(null, choice, choice);
        }
        settings.pause();
        home.resume();
        settings.stop().destroy();
    }

    @Test
    public void timerRunningOutEndsTheApp() {
        ActivityController<HomeActivity> home = launch((String) null);
        NotificationManager notifications = (NotificationManager) home.get().getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.notify(2, new Notification());
        pick(home, 1);
        // Choice 1 stores a count of 1.
        assertEquals(1, MyPreference.getInstance(home.get()).getCount());

        // The app must survive 14 minutes of looper time and end within 2 more, so the timer fires
        // after more than 14 and at most 16 minutes.
        assertFalse(exits(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14))));
        assertTrue(exits(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))));
        assertNull(shadowOf(notifications).getNotification(2));
        assertEquals(0, MyPreference.getInstance(home.get()).getCount());
    }

    @Test
    public void offCancelsTheTimer() {
        ActivityController<HomeActivity> home = launch((String) null);
        // Choice 2 sets a timer and choice 0 turns it off. The count returns to 0, and 40 minutes
        // of idling must not end the app.
        pick(home, 2, 0);
        assertEquals(0, MyPreference.getInstance(home.get()).getCount());
        assertFalse(exits(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(40))));
    }
}
