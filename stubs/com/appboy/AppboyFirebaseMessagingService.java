/*
 * Stand-in for the legacy Appboy (Braze) push handler, AppboyFirebaseMessagingService (com.appboy:android-sdk-ui,
 * not served). A Braze push ("_ab" = "true" in its data) is shown as a status-bar notification with its title
 * ("t") and text ("a"); tapping it opens its deep link ("uri") when it has one, else the app's launcher screen.
 */
package com.appboy;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class AppboyFirebaseMessagingService {
    static final String CHANNEL_ID = "com_appboy_default_notification_channel";

    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (!"true".equals(data.get("_ab"))) {
            return false;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Braze", NotificationManager.IMPORTANCE_DEFAULT));
        Intent open = data.get("uri") != null
                ? new Intent(Intent.ACTION_VIEW, Uri.parse(data.get("uri"))).setPackage(context.getPackageName())
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(data.get("t"))
                .setContentText(data.get("a"))
                .setAutoCancel(true);
        if (open != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0,
                    open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(data.hashCode(), builder.build());
        return true;
    }
}
