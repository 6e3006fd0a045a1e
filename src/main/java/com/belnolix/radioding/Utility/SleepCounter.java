package com.belnolix.radioding.Utility;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;

import com.belnolix.radioding.Activities.HomeActivity;

/**
 * The sleep timer. When it runs out it sets timer_finished, clears the stored count and sends
 * HomeActivity.SLEEP_TIMER_MESSAGE, on which HomeActivity ends the app.
 */
public class SleepCounter extends CountDownTimer {
    public static boolean timer_finished = false;
    /**
     * The timer that is counting, or null when none is set.
     */
    public static SleepCounter running;
    public final int minutes;
    private final Context context;

    private SleepCounter(Context context, int minutes) {
        super(minutes * 60 * 1000L, 60 * 1000L);
        this.context = context;
        this.minutes = minutes;
    }

    public static void startTimer(Context context, int minutes) {
        stopTimer(context);
        timer_finished = false;
        running = new SleepCounter(context.getApplicationContext(), minutes);
        running.start();
        MyPreference.getInstance(context).setCount(1);
    }

    public static void stopTimer(Context context) {
        if (running != null) {
            running.cancel();
            running = null;
        }
        MyPreference.getInstance(context).setCount(0);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        running = null;
        timer_finished = true;
        MyPreference.getInstance(context).setCount(0);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(HomeActivity.SLEEP_TIMER_MESSAGE));
    }
}
