/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (the served AAR needs an initialised
 * FirebaseApp and more AARs, see FirebaseMessaging here). There is no push service here: a message is
 * handed to the service by starting it with an Intent whose extras are the message (RemoteMessage reads
 * them); it is passed to onMessageReceived on the main thread, then the service stops itself. A new
 * registration token comes the same way, with the NEW_TOKEN action and the token as "token", and goes to onNewToken.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /** The action of the Intent that hands the service a new registration token (in its "token" extra). */
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        } else if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
