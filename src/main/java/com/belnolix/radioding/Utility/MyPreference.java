/*
 * Reads and writes one int in its own preferences file, through a new wrapper on each call.
 */
package com.belnolix.radioding.Utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the sleep-timer count: 1 while a timer is set, 0 otherwise.
 */
public class MyPreference {
    private static final String COUNT = "count";
    private final SharedPreferences preferences;

    private MyPreference(Context context) {
        preferences = context.getSharedPreferences("my_preference", Context.MODE_PRIVATE);
    }

    public static MyPreference getInstance(Context context) {
        return new MyPreference(context);
    }

    public int getCount() {
        // Gives 0 when nothing was ever written; SleepCounter writes 1 on start and 0 on stop or
        // finish.
        return preferences.getInt(COUNT, 0);
    }

    public void setCount(int count) {
        preferences.edit().putInt(COUNT, count).apply();
    }
}
