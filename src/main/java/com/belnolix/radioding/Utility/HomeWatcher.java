package com.belnolix.radioding.Utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports home presses. The system closes its dialogs when home is pressed, and names the reason
 * in the broadcast: "homekey" for a press, "recentapps" for a long press.
 */
public class HomeWatcher {
    private final Context context;
    private OnHomePressedListener listener;

    public HomeWatcher(Context context) {
        this.context = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
    }

    public void startWatch() {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String reason = intent.getStringExtra("reason");
                if ("homekey".equals(reason)) {
                    listener.onHomePressed();
                } else if ("recentapps".equals(reason)) {
                    listener.onHomeLongPressed();
                }
            }
        }, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }
}
