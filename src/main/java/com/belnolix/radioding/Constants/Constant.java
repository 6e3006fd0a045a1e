package com.belnolix.radioding.Constants;

import android.content.BroadcastReceiver;

/**
 * Playback and screen state shared by the activities, the services and the receivers.
 */
public class Constant {
    public static boolean IS_PLAYING = false;
    /**
     * Set by the home-key watcher. While it is true, HomeActivity and PlayerActivity keep the
     * play/pause receiver over onPause; each clears it when it is in front again.
     */
    public static boolean HOME_PRESSED = false;
    public static boolean STOP = false;

    public static String RADIO_STATION_NAME = "";
    public static String STREAMING_URL = "";
    public static String IMAGE_URL = "";
    /**
     * Filled from the playing stream's own metadata once it is prepared; empty when it has none.
     */
    public static String ARTIST_NAME = "";
    public static String ALBUM_NAME = "";
    /**
     * Position of the playing station in the list saved by ListPreference.
     */
    public static int CURRENT_POSITION = 0;

    /**
     * The live play/pause receiver and whether it is registered right now.
     */
    public static BroadcastReceiver playPause;
    public static boolean is_registered = false;
}
