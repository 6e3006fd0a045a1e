/*
 * Builds the playback notification from the shared state in Constant each time it is started, then
 * stops again at once. A change of state shows in the notification only after it is started again.
 */
package com.belnolix.radioding.Services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.belnolix.radioding.Activities.PlayerActivity;
import com.belnolix.radioding.Constants.Constant;

/**
 * Posts or updates the playback notification (id 2) on every start. Its action broadcasts the
 * play/pause event.
 */
public class Notification_Service extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one broadcast PendingIntent across starts
        // instead of creating more.
        PendingIntent playPause = PendingIntent.getBroadcast(this, 0,
                new Intent(PlayerActivity.RECIEVER_NOTI_PLAYPAUSE), PendingIntent.FLAG_UPDATE_CURRENT);
        // Read once per start, so the icon and label show the state as it was at this start.
        int icon = Constant.IS_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(icon)
                .setContentTitle(Constant.RADIO_STATION_NAME)
                .setContentText(Constant.ARTIST_NAME + " - " + Constant.ALBUM_NAME)
                .addAction(icon, Constant.IS_PLAYING ? "Pause" : "Play", playPause);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(2, builder.build());
        // Stops only if no later start has arrived; START_NOT_STICKY keeps the system from
        // restarting it after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
