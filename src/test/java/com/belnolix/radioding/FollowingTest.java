/*
 * Checks the followed list from end to end. Following in the player puts the station into
 * Following, a tap there plays it and opens the player, and unfollowing empties the list on
 * return. Also checks that the push token is stored on the first launch and that a second launch
 * starts no service.
 */
package com.belnolix.radioding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.belnolix.radioding.Activities.FavouriteActivity;
import com.belnolix.radioding.Activities.HomeActivity;
import com.belnolix.radioding.Activities.PlayerActivity;
import com.belnolix.radioding.Constants.Constant;
import com.belnolix.radioding.Notifications.RegistrationIntentService;
import com.belnolix.radioding.Services.RadiophonyService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.util.DataSource;

public class FollowingTest extends AppTest {

    @Test
    public void followedStationIsListedPlaysAndUnfollowEmptiesTheList() {
        // The cast picks the codepays overload, since a bare null would match both launch methods.
        ActivityController<HomeActivity> home = launch((String) null);
        // Plays grid row 1 and opens the player with the intent that the play started.
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, play(home.get(), 1)).setup();
        // The click checks the toggle, and follow(true) saves the playing station.
        player.get().findViewById(R.id.tb_follow).performClick();
        // Closes the player fully, so its receivers are unregistered before Following opens.
        player.pause().stop().destroy();

        ((ListView) home.get().findViewById(R.id.lv_drawer)).performItemClick(null, 0, 0);
        ActivityController<FavouriteActivity> following =
                Robolectric.buildActivity(FavouriteActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup();
        ListView list = (ListView) following.get().findViewById(R.id.lv_following);
        assertEquals(1, list.getAdapter().getCount());

        // Stopping the player and clearing the flag means the checks below pass only if the tap
        // starts playback again.
        RadiophonyService.mediaPlayer.stop();
        Constant.IS_PLAYING = false;
        list.performItemClick(null, 0, 0);
        assertTrue(Constant.IS_PLAYING);
        assertTrue(RadiophonyService.mediaPlayer.isPlaying());
        // The replayed station is the one followed, the second STREAMS entry.
        assertEquals(DataSource.toDataSource(stream("radio_fana")), shadowOf(RadiophonyService.mediaPlayer).getDataSource());
        Intent opened = shadowOf(following.get()).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), opened.getComponent().getClassName());

        following.pause();
        // The player's show finds the station in the followed list and checks the toggle, so this
        // click unchecks it and follow(false) removes it.
        player = Robolectric.buildActivity(PlayerActivity.class, opened).setup();
        player.get().findViewById(R.id.tb_follow).performClick();
        player.pause();
        // onResume reads the list again, which is now empty, so the ListView shows its empty view.
        following.resume();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, following.get().findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void firstLaunchRegistersThePushTokenOnce() throws Exception {
        launch((String) null);
        Intent registration = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Skips the other services the launch started until the registration intent is found.
        while (registration != null && !registration.getComponent().getClassName().equals(RegistrationIntentService.class.getName())) {
            registration = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // Robolectric only records started services, so the test runs this one itself; its work
        // runs asynchronously, so the test polls below.
        Robolectric.buildService(RegistrationIntentService.class, registration).create().startCommand(0, 1);
        // Waits up to 200 rounds of 25 ms, about 5 seconds, for the stored flag.
        for (int i = 0; i < 200 && !sentToken(); i++) {
            Thread.sleep(25);
        }
        assertTrue(sentToken());

        // Clears the record so the check below sees only what the second launch starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        launch((String) null);
        // With the flag stored, the second launch starts no service at all.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    private static boolean sentToken() {
        // The flag RegistrationIntentService stores once it has a token; false until then.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("sentTokenToServer", false);
    }
}
