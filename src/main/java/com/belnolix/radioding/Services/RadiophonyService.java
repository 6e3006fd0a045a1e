package com.belnolix.radioding.Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import com.belnolix.radioding.Constants.Constant;
import com.belnolix.radioding.Model.Model_Stations;

import java.io.IOException;
import java.util.HashMap;

/**
 * Plays the current station's stream. The player and the station are static, so every instance,
 * the started service and the one getInstance() hands out, acts on the same playback.
 */
public class RadiophonyService extends Service {
    private static final String TAG = "RadiophonyService";
    private static RadiophonyService instance;
    public static MediaPlayer mediaPlayer;
    private static Model_Stations station;

    public static RadiophonyService getInstance() {
        if (instance == null) {
            instance = new RadiophonyService();
        }
        return instance;
    }

    /**
     * Makes the given station the current one. With play equal to 1 it starts playing it at once.
     */
    public static void initialize(Context context, Model_Stations model, int play) {
        station = model;
        if (play == 1) {
            getInstance().PlayStation();
            mediaPlayer.start();
        }
    }

    /**
     * Prepares the current station's stream from the start, so the caller's start() plays it, and
     * reads the artist and album that the stream carries.
     */
    public void PlayStation() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }
        String url = station.getStreaming_url();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
        } catch (IOException e) {
            Log.e(TAG, "cannot play " + url, e);
            return;
        }

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<String, String>());
            Constant.ARTIST_NAME = orEmpty(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
            Constant.ALBUM_NAME = orEmpty(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM));
            retriever.release();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "no tags in " + url, e);
            Constant.ARTIST_NAME = "";
            Constant.ALBUM_NAME = "";
        }
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
