package com.belnolix.radioding.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.belnolix.radioding.Constants.Constant;
import com.belnolix.radioding.Model.Model_Stations;
import com.belnolix.radioding.R;
import com.belnolix.radioding.Services.Notification_Service;
import com.belnolix.radioding.Services.RadiophonyService;
import com.belnolix.radioding.Utility.ListPreference;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows the current station with play/pause, previous, next and follow controls. While it is in
 * front, and in the background after a home press, it keeps HomeActivity's PlayPause receiver
 * (Constant.playPause) registered, so its own control and the notification toggle playback.
 */
public class PlayerActivity extends AppCompatActivity implements View.OnClickListener {
    public static String RECIEVER_NOTI_PLAYPAUSE = "com.belnolix.radioding.PLAY_PAUSE";

    ImageView iv_station, iv_play_pause;
    TextView tv_station_name, tv_artist;
    ToggleButton tb_follow;
    /**
     * True while this screen holds the PlayPause registration.
     */
    boolean registered_here;

    /**
     * Redraws the screen after PlayPause, registered before it, has toggled playback.
     */
    BroadcastReceiver refresh = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        iv_station = (ImageView) findViewById(R.id.iv_station);
        iv_play_pause = (ImageView) findViewById(R.id.iv_play_pause);
        tv_station_name = (TextView) findViewById(R.id.tv_station_name);
        tv_artist = (TextView) findViewById(R.id.tv_artist);
        tb_follow = (ToggleButton) findViewById(R.id.tb_follow);
        iv_play_pause.setOnClickListener(this);
        findViewById(R.id.iv_previous).setOnClickListener(this);
        findViewById(R.id.iv_next).setOnClickListener(this);
        tb_follow.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(RECIEVER_NOTI_PLAYPAUSE);
        if (!Constant.is_registered && Constant.playPause != null) {
            registerReceiver(Constant.playPause, filter);
            Constant.is_registered = true;
            registered_here = true;
        }
        registerReceiver(refresh, filter);
        Constant.HOME_PRESSED = false;
        show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(refresh);
        // After a home press the registration stays, as HomeActivity's does, for the notification.
        if (registered_here && !Constant.HOME_PRESSED) {
            unregisterReceiver(Constant.playPause);
            Constant.is_registered = false;
            registered_here = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A registration kept over a home press goes with the activity.
        if (registered_here) {
            unregisterReceiver(Constant.playPause);
            Constant.is_registered = false;
        }
    }

    public void show() {
        Picasso.with(this).load(Constant.IMAGE_URL).into(iv_station);
        tv_station_name.setText(Constant.RADIO_STATION_NAME);
        tv_artist.setText(Constant.ARTIST_NAME + " - " + Constant.ALBUM_NAME);
        iv_play_pause.setImageResource(Constant.IS_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        tb_follow.setChecked(indexOf(ListPreference.getInstance(this).GetFollowed(), Constant.STREAMING_URL) >= 0);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_play_pause) {
            sendBroadcast(new Intent(RECIEVER_NOTI_PLAYPAUSE));
            return;
        }
        if (view.getId() == R.id.tb_follow) {
            follow(tb_follow.isChecked());
            return;
        }
        // Previous and next move through the list HomeActivity saved, wrapping at either end.
        List<Model_Stations> list = ListPreference.getInstance(this).GetList();
        int step = view.getId() == R.id.iv_next ? 1 : -1;
        Constant.CURRENT_POSITION = (Constant.CURRENT_POSITION + step + list.size()) % list.size();
        play(this, list.get(Constant.CURRENT_POSITION));
        show();
    }

    /**
     * Adds the current station to the followed list, or removes it.
     */
    void follow(boolean follow) {
        ListPreference preference = ListPreference.getInstance(this);
        List<Model_Stations> followed = preference.GetFollowed();
        if (follow) {
            Model_Stations station = new Model_Stations();
            station.setStation_name(Constant.RADIO_STATION_NAME);
            station.setImage_url(Constant.IMAGE_URL);
            station.setStreaming_url(Constant.STREAMING_URL);
            followed.add(station);
        } else {
            followed.remove(indexOf(followed, Constant.STREAMING_URL));
        }
        preference.SaveFollowed(followed);
    }

    /**
     * Plays a station the way a tap in HomeActivity's grid does.
     */
    public static void play(Context context, Model_Stations station) {
        Constant.RADIO_STATION_NAME = station.getStation_name();
        Constant.STREAMING_URL = station.getStreaming_url();
        Constant.IMAGE_URL = station.getImage_url();
        Constant.IS_PLAYING = true;
        context.startService(new Intent(context, Notification_Service.class));
        context.startService(new Intent(context, RadiophonyService.class));
        RadiophonyService.initialize(context, station, 1);
    }

    static int indexOf(List<Model_Stations> list, String streaming_url) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStreaming_url().equals(streaming_url)) {
                return i;
            }
        }
        return -1;
    }
}
