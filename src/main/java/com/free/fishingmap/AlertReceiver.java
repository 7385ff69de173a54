/*
 * Posts one reminder notification each time the alarm's broadcast arrives, first making sure its
 * channel exists on Android 8.0 and later.
 */
package com.free.fishingmap;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Receives the daily alarm that Unit_Settings sets and posts the reminder.
 */
public class AlertReceiver extends BroadcastReceiver {
    /**
     * The same id names the channel and the builder's channel, so the two must stay equal.
     */
    static final String CHANNEL_ID = "daily_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26, and creating one that already exists keeps it, so
        // repeating this on each alarm adds no second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id 1 makes a new reminder replace an unread earlier one instead of stacking;
        // auto-cancel removes it when tapped.
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.sunnyday)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_text))
                .setAutoCancel(true)
                .build());
    }
}
