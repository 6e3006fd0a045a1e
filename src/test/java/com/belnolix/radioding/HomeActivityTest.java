/*
 * Drives HomeActivity under Robolectric and checks its launch screen, drawer, search, ad gating,
 * back-button exit, receiver lifecycle and catalog edge cases. Results are read from views,
 * started intents and the static fields of Constant and HomeActivity. Each test begins with
 * launch: a null name loads the default catalog of Addis FM, Radio Fana and Sheger FM, and a
 * country name loads that country's catalog. Playback and ad state live in static fields and in
 * the AdPreference singleton, so tests read or set them directly to steer what the next tap does.
 */
package com.belnolix.radioding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.ListView;

import com.belnolix.radioding.Activities.FavouriteActivity;
import com.belnolix.radioding.Activities.HomeActivity;
import com.belnolix.radioding.Activities.PlayerActivity;
import com.belnolix.radioding.Activities.SettingsActivity;
import com.belnolix.radioding.Constants.Constant;
import com.belnolix.radioding.Utility.AdPreference;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class HomeActivityTest extends AppTest {

    @Test
    public void launchShowsDrawerAndEthiopiaCatalog() {
        HomeActivity activity = launch((String) null).get();
        assertEquals("RadioDing", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        ListView drawer = (ListView) activity.findViewById(R.id.lv_drawer);
        // The drawer has 90 rows in all. The loop below samples the first, an early, a middle and
        // the last row (89), so a missing icon at either end of the list fails.
        assertEquals(90, drawer.getAdapter().getCount());
        for (int row : new int[] {0, 3, 31, 89}) {
            ImageView icon = (ImageView) drawer.getAdapter().getView(row, null, drawer).findViewById(R.id.iv_item);
            assertNotNull(icon.getDrawable());
        }
        // With no country given, the grid lists the default catalog's three stations in this
        // order.
        assertEquals(Arrays.asList("Addis FM", "Radio Fana", "Sheger FM"), names(activity));
    }

    @Test
    public void drawerCountryOpensItsCatalog() {
        HomeActivity activity = launch((String) null).get();
        ListView drawer = (ListView) activity.findViewById(R.id.lv_drawer);
        // Row 31 is a country row. Clicking it starts another HomeActivity whose "codepays" extra
        // names the catalog, rather than reloading the grid in place.
        drawer.performItemClick(null, 31, 31);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("France", started.getStringExtra("codepays"));
        // Launching that exact intent must show the French stations, which proves the extra is
        // what selects the catalog.
        assertEquals(Arrays.asList("France Inter", "Radio Nova"), names(launch(started).get()));
    }

    @Test
    public void searchFiltersCaseInsensitivelyAndEmptyQueryRestores() {
        HomeActivity activity = launch((String) null).get();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.action_search));
        // The query "fM" mixes case yet matches both names ending in "FM" and skips Radio Fana, so
        // matching ignores case. idle() lets the query listener run.
        search.setQuery("fM", false);
        idle();
        assertEquals(Arrays.asList("Addis FM", "Sheger FM"), names(activity));
        // An empty query must bring back the full list in its original order, not an empty grid.
        search.setQuery("", false);
        idle();
        assertEquals(Arrays.asList("Addis FM", "Radio Fana", "Sheger FM"), names(activity));
    }

    @Test
    public void firstTapShowsTheAdAndTheNextTapInsideThreeMinutesPlays() {
        HomeActivity activity = launch((String) null).get();
        // The time is taken before the tap, so the stored ad time can be shown to have been
        // stamped by the tap itself.
        long before = System.currentTimeMillis();
        tap(activity, 1);
        // The first tap on a station shows the interstitial instead of playing: nothing plays and
        // no player activity is started.
        assertFalse(Constant.IS_PLAYING);
        assertNull(shadowOf(activity).getNextStartedActivity());
        long shown = AdPreference.getInstance(activity).get_prev_time();
        assertTrue(shown >= before);

        // A second tap within three minutes plays row 1, Radio Fana. The stored ad time stays as
        // it was, read here through the application context, so a new time is written only when an
        // ad is shown.
        tap(activity, 1);
        assertTrue(Constant.IS_PLAYING);
        assertEquals("Radio Fana", Constant.RADIO_STATION_NAME);
        assertEquals(shown, AdPreference.getInstance(RuntimeEnvironment.getApplication()).get_prev_time());
    }

    @Test
    public void anotherAdOnlyOnceThreeMinutesHavePassed() {
        HomeActivity activity = launch((String) null).get();
        AdPreference ads = AdPreference.getInstance(activity);
        // This first tap uses up the opening ad, so the taps that follow are decided by the stored
        // time alone.
        tap(activity, 0);
        // The last ad opened two minutes ago: the tap plays.
        long twoMinutesAgo = System.currentTimeMillis() - 2 * 60 * 1000;
        ads.save_prev_time(twoMinutesAgo);
        tap(activity, 0);
        assertTrue(Constant.IS_PLAYING);
        assertEquals(twoMinutesAgo, ads.get_prev_time());

        // Three minutes ago: the tap shows the next ad instead.
        Constant.IS_PLAYING = false;
        // Three minutes, plus the milliseconds until the tap, counts as passed, so the tap shows
        // an ad.
        ads.save_prev_time(System.currentTimeMillis() - 3 * 60 * 1000);
        tap(activity, 0);
        assertFalse(Constant.IS_PLAYING);
        // A stored time less than a minute old shows the tap wrote a new one.
        assertTrue(System.currentTimeMillis() - ads.get_prev_time() < 60 * 1000);
    }

    @Test
    public void backAsksBeforeExiting() {
        HomeActivity activity = launch((String) null).get();
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification is posted under id 2 so the exit path can be seen to cancel it.
        notifications.notify(2, new android.app.Notification());

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Answering no closes the dialog and leaves the activity running.
        dialog.findViewById(R.id.tv_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        final Dialog again = ShadowDialog.getLatestDialog();
        // A second back press opens a new dialog. Answering yes ends the app, and notification 2
        // must then be gone.
        assertTrue(exits(() -> again.findViewById(R.id.tv_yes).performClick()));
        assertNull(shadowOf(notifications).getNotification(2));
    }

    @Test
    public void drawerStoreRowsAndScreens() {
        HomeActivity activity = launch((String) null).get();
        ListView drawer = (ListView) activity.findViewById(R.id.lv_drawer);
        // The first four drawer rows come before the countries: favourites, the app's store page
        // for rating, the developer's store page, and Settings. The developer page is checked by
        // prefix only.
        drawer.performItemClick(null, 0, 0);
        assertEquals(FavouriteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        drawer.performItemClick(null, 1, 1);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.belnolix.radioding", rate.getDataString());
        drawer.performItemClick(null, 2, 2);
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        drawer.performItemClick(null, 3, 3);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homePressKeepsThePlayPauseReceiver() {
        ActivityController<HomeActivity> home = launch((String) null);
        // This intent is used to ask which receivers still listen for the player's play/pause
        // action.
        Intent playPause = new Intent(PlayerActivity.RECIEVER_NOTI_PLAYPAUSE);
        // A close-system-dialogs broadcast with another reason leaves HOME_PRESSED false. Only the
        // reason "homekey" sets it.
        home.get().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "globalactions"));
        idle();
        assertFalse(Constant.HOME_PRESSED);
        home.get().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle();
        assertTrue(Constant.HOME_PRESSED);
        // After pause the play/pause receiver is still registered, so notification actions keep
        // working. Only destroy removes it.
        home.pause();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(playPause).isEmpty());
        home.stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(playPause).isEmpty());
    }

    @Test
    public void catalogThatIsNotXmlOrHasNoStationLeavesTheGridEmpty() {
        // The "uk" catalog is not XML and "Cuba" has no station. In both cases the grid is given
        // no adapter at all, rather than an empty one.
        assertNull(grid(launch("uk").get()).getAdapter());
        assertNull(grid(launch("Cuba").get()).getAdapter());
    }

    @Test
    public void stationWithoutAnImageIsListedAndPlayedFromThePlayer() {
        ActivityController<HomeActivity> home = launch("Algerie");
        assertEquals(Arrays.asList("Chaine 3", "Radio El Bahdja"), names(home.get()));
        // The first tap shows the ad and the second plays Chaine 3, the station without an image.
        tap(home.get(), 0);
        tap(home.get(), 0);
        // A player built with no intent still steps through the current catalog: next from Chaine
        // 3 reaches Radio El Bahdja.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        player.findViewById(R.id.iv_next).performClick();
        assertEquals("Radio El Bahdja", Constant.RADIO_STATION_NAME);
        // Pausing and resuming makes HomeActivity refresh its now-playing bar from the station
        // that is now current.
        home.pause().resume();
        assertEquals("Radio El Bahdja", HomeActivity.tv_station_name.getText().toString());
    }
}
