/*
 * Plays stations through HomeActivity, PlayerActivity, RadiophonyService and Notification_Service
 * under Robolectric. It checks the shadow MediaPlayer state, the Constant fields and the
 * notification with id 2. Started services do not run here on their own, so runStartedServices
 * drains the queue: it builds and starts Notification_Service from its intent and only records the
 * other names. Every media check goes through the static RadiophonyService.mediaPlayer. open and
 * back move between the two activities in the system's lifecycle order, which the play/pause
 * receiver tests rely on.
 */
package com.belnolix.radioding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.TextView;

import com.belnolix.radioding.Activities.HomeActivity;
import com.belnolix.radioding.Activities.PlayerActivity;
import com.belnolix.radioding.Activities.SettingsActivity;
import com.belnolix.radioding.Constants.Constant;
import com.belnolix.radioding.Services.Notification_Service;
import com.belnolix.radioding.Services.RadiophonyService;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

public class PlaybackTest extends AppTest {

    private static State state() {
        // Every playback assertion reads this one static player, so it reflects whichever station
        // was played last.
        return shadowOf(RadiophonyService.mediaPlayer).getState();
    }

    /** Runs the services the app started, as the system would, and returns the class names. */
    private static String runStartedServices() {
        StringBuilder names = new StringBuilder();
        Intent intent;
        // Each started service is taken off the queue once. A later call therefore handles only
        // the services started since the previous call.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            names.append(intent.getComponent().getShortClassName()).append(' ');
            if (intent.getComponent().getClassName().equals(Notification_Service.class.getName())) {
                // The service is created and given one start command, with flags 0 and start id 1,
                // which posts or updates notification 2.
                Robolectric.buildService(Notification_Service.class, intent).create().startCommand(0, 1);
            }
        }
        return names.toString();
    }

    private static Notification notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(2);
    }

    @Test
    public void tapPlaysTheStationAndOpensThePlayer() {
        HomeActivity home = launch((String) null).get();
        // play starts row 2, Sheger FM, and returns the intent it launched, which is checked at
        // the end.
        Intent player = play(home, 2);
        assertEquals("Sheger FM", Constant.RADIO_STATION_NAME);
        assertEquals(stream("sheger_fm"), Constant.STREAMING_URL);
        assertEquals(2, Constant.CURRENT_POSITION);
        String services = runStartedServices();
        // The drained names are the assertion message, so a failure shows which services did
        // start.
        assertTrue(services, services.contains("Notification_Service") && services.contains("RadiophonyService"));
        // The shadow player stores a DataSource rather than the URL string, so the expected value
        // is wrapped the same way.
        assertEquals(DataSource.toDataSource(stream("sheger_fm")), shadowOf(RadiophonyService.mediaPlayer).getDataSource());
        assertEquals(State.STARTED, state());
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // The "from" extra is "home" after a station tap; the now-playing bar sends "play"
        // instead.
        assertEquals("home", player.getStringExtra("from"));
        assertEquals("Sheger FM", notification().extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void nowPlayingBarShowsTheStreamTagsAndOpensThePlayer() {
        // Tags are registered against the same DataSource as the Addis FM stream, with empty
        // headers, so the metadata read for that stream finds them.
        DataSource source = DataSource.toDataSource(stream("addis_fm"), new HashMap<String, String>());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_ARTIST, "Teddy Afro");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_ALBUM, "Ethiopia");
        ActivityController<HomeActivity> home = launch((String) null);
        play(home.get(), 0);
        // Pausing and resuming makes HomeActivity rebuild the now-playing bar with the stream
        // tags.
        home.pause().resume();

        assertEquals(View.VISIBLE, home.get().findViewById(R.id.relative).getVisibility());
        assertEquals("Addis FM", HomeActivity.tv_station_name.getText().toString());
        // Artist and album are joined with " - ".
        assertEquals("Teddy Afro - Ethiopia", HomeActivity.tv_artist_name.getText().toString());
        home.get().findViewById(R.id.iv_go).performClick();
        Intent player = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("play", player.getStringExtra("from"));
    }

    /** Moves from HomeActivity to the player the way the system orders the two lifecycles. */
    private static ActivityController<PlayerActivity> open(ActivityController<HomeActivity> home, Intent intent) {
        // HomeActivity is paused before the player is built and stopped after it is set up, as the
        // system orders a forward transition.
        home.pause();
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        home.stop();
        return player;
    }

    private static void back(ActivityController<PlayerActivity> player, ActivityController<HomeActivity> home) {
        // The player pauses first, HomeActivity comes back to the front, and only then is the
        // player stopped and destroyed.
        player.pause();
        home.restart().start().resume();
        player.stop().destroy();
    }

    @Test
    public void playPauseFromThePlayerAndTheNotification() {
        ActivityController<HomeActivity> home = launch((String) null);
        ActivityController<PlayerActivity> player = open(home, play(home.get(), 1));
        // The services are drained so notification 2 exists before its action is used.
        runStartedServices();

        player.get().findViewById(R.id.iv_play_pause).performClick();
        idle();
        assertFalse(Constant.IS_PLAYING);
        // Pausing from the player stops the stream; it does not leave the player in a paused
        // state.
        assertEquals(State.STOPPED, state());
        // The services are drained again so the notification is rebuilt for the new state, and its
        // first action now reads "Play".
        runStartedServices();
        assertEquals("Play", notification().actions[0].title.toString());

        // The notification's own action, while the player opened from the now-playing bar is in front.
        back(player, home);
        home.get().findViewById(R.id.iv_go).performClick();
        // The player is now opened from the now-playing bar, through the intent that iv_go
        // started.
        player = open(home, shadowOf(home.get()).getNextStartedActivity());
        try {
            notification().actions[0].actionIntent.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        idle();
        assertTrue(Constant.IS_PLAYING);
        assertEquals(State.STARTED, state());
        runStartedServices();
        assertEquals("Pause", notification().actions[0].title.toString());
    }

    /**
     * Sends the broadcast the system sends when the home key is pressed; idle() lets the receivers
     * handle it.
     */
    private static void pressHome() {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle();
    }

    /** Presses the notification's play/pause action and checks that playback toggled once. */
    private static void toggle(boolean playing) throws Exception {
        // The services are drained first so the action read is the one for the current state.
        runStartedServices();
        notification().actions[0].actionIntent.send();
        idle();
        assertEquals(playing, Constant.IS_PLAYING);
        assertEquals(playing ? State.STARTED : State.STOPPED, state());
    }

    @Test
    public void playPauseTogglesOnceInTheBackgroundAndBackAfterAHomePress() throws Exception {
        ActivityController<HomeActivity> home = launch((String) null);
        ActivityController<PlayerActivity> player = open(home, play(home.get(), 1));
        pressHome();
        // After a home press, with the player in the background, each action must toggle exactly
        // once. A doubled delivery would show up as no change.
        player.pause().stop();
        toggle(false);
        toggle(true);
        // Bringing the player back to the front clears HOME_PRESSED.
        player.restart().start().resume();
        assertFalse(Constant.HOME_PRESSED);
        toggle(false);

        // The same sequence, now with HomeActivity as the activity in the background after the
        // home press.
        back(player, home);
        pressHome();
        home.pause().stop();
        toggle(true);
        home.restart().start().resume();
        assertFalse(Constant.HOME_PRESSED);
        toggle(false);
        toggle(true);

        // Home pressed while Settings is in front: HomeActivity dropped its receiver when it opened.
        home.pause();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        home.stop();
        pressHome();
        settings.pause();
        home.restart().start().resume();
        // Playback was started by the last toggle, so one press from this state must pause it.
        toggle(false);

        // Destroyed in the background after a home press, the player lets its registration go; HomeActivity
        // had already let go of its own.
        home.get().findViewById(R.id.iv_go).performClick();
        player = open(home, shadowOf(home.get()).getNextStartedActivity());
        pressHome();
        player.pause().stop().destroy();
        home.destroy();
        // This passes only if neither activity's play/pause registration remains.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(PlayerActivity.RECIEVER_NOTI_PLAYPAUSE)).isEmpty());
    }

    @Test
    public void nextAndPreviousPlayTheNeighbouringStations() {
        ActivityController<HomeActivity> home = launch((String) null);
        // Row 2, Sheger FM, is the last of the three stations.
        PlayerActivity player = open(home, play(home.get(), 2)).get();
        TextView name = (TextView) player.findViewById(R.id.tv_station_name);
        assertEquals("Sheger FM", name.getText().toString());

        // Next from the last station wraps to position 0, Addis FM, and starts its stream.
        player.findViewById(R.id.iv_next).performClick();
        assertEquals("Addis FM", name.getText().toString());
        assertEquals(0, Constant.CURRENT_POSITION);
        assertEquals(DataSource.toDataSource(stream("addis_fm")), shadowOf(RadiophonyService.mediaPlayer).getDataSource());
        assertEquals(State.STARTED, state());

        // Previous from 0 wraps to 2, and previous again reaches 1, Radio Fana.
        player.findViewById(R.id.iv_previous).performClick();
        player.findViewById(R.id.iv_previous).performClick();
        assertEquals("Radio Fana", Constant.RADIO_STATION_NAME);
        assertEquals("Radio Fana", name.getText().toString());
        assertEquals(State.STARTED, state());
    }
}
