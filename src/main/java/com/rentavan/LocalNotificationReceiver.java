/*
 * Turns any broadcast it receives into a come-back notification that opens SplashActivity when
 * tapped. onReceive ignores the intent's contents and hands straight to showNotification, which
 * builds the notification with title, icons, vibration and expandable text, then posts it under a
 * random id. On devices below Lollipop nothing is shown.
 */
package com.rentavan;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.util.Random;

import pk.jalnonix.R;
import pk.jalnonix.SplashActivity;

public class LocalNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        showNotification(context);
    }

    //displays intent notification
    public void showNotification(Context context) {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {

            Notification n = null;
            long when = System.currentTimeMillis();
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            Intent notificationIntent = new Intent(context, SplashActivity.class);

            Random ran = new Random();

            // nextInt(8999) yields 0 to 8998, so ids run from 1000 to 9998; each call usually gets
            // a new id, so earlier notifications stay instead of being replaced, unless two draws
            // collide.
            int notificationID = ran.nextInt(8999) + 1000;

            // If SplashActivity is already in the task, the activities above it are closed and the
            // existing instance receives the intent instead of a new one being created.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent, refreshed with the latest intent.
            PendingIntent intent = PendingIntent.getActivity(context, 0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification.Builder builder = new Notification.Builder(context)
                    .setContentTitle(context.getResources().getString(pk.calratra.sdk.R.string.app_name))
                    .setWhen(when).setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.icon_notification))
                    .setSmallIcon(R.drawable.small_icon_notification)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setContentText(context.getResources().getString(R.string.come_back));

            builder.setStyle(new Notification.BigTextStyle()
                    .bigText(context.getResources().getString(R.string.come_back)));

            builder.setContentIntent(intent);
            n = builder.build();

            notificationManager.notify(notificationID, n);

        }

    }

}
