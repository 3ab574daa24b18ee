// Stand-in for the Braze SDK action receiver (not served): geofence and location broadcasts are logged only.
package com.braze.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BrazeActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("Braze", "action " + (intent == null ? null : intent.getAction()));
    }
}
