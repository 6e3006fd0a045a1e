package com.belnolix.radioding.Notifications;

import android.app.IntentService;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Gets this install's push token. Once it has one it stores "sentTokenToServer", so later
 * launches skip this service.
 */
public class RegistrationIntentService extends IntentService {
    private static final String TAG = "RegIntentService";

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String token = FirebaseInstanceId.getInstance().getToken();
        if (token != null) {
            Log.i(TAG, "push token: " + token);
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putBoolean("sentTokenToServer", true).apply();
        }
    }
}
