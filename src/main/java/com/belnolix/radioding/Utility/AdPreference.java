package com.belnolix.radioding.Utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the time the last interstitial opened, so the three-minute gap holds across screens and
 * restarts.
 */
public class AdPreference {
    private static final String PREV_TIME = "prev_time";
    private final SharedPreferences preferences;

    private AdPreference(Context context) {
        preferences = context.getSharedPreferences("ad_preference", Context.MODE_PRIVATE);
    }

    public static AdPreference getInstance(Context context) {
        return new AdPreference(context);
    }

    public void save_prev_time(long time) {
        preferences.edit().putLong(PREV_TIME, time).apply();
    }

    public long get_prev_time() {
        return preferences.getLong(PREV_TIME, 0);
    }
}
