/*
 * Broadcast receiver that checks whether the active network is connected, then calls
 * onSessionStarted on its listener if it is and onSessionStopped if not. With the no-argument
 * constructor the receiver is its own listener, and both of its callbacks only write the same
 * error-level log line.
 */
package com.selrevel.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import app.stream.control.StreamLifecycleListener;

public class NetworkChangeReceiver extends BroadcastReceiver implements StreamLifecycleListener {

    public StreamLifecycleListener listener;

    public NetworkChangeReceiver() {
        listener = this;
    }

    public NetworkChangeReceiver(StreamLifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Stays false if the connectivity lookup throws, so such a failure is reported as a stop.
        boolean isConnected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            isConnected = networkInfo != null && networkInfo.isConnected();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // A null listener raises a NullPointerException that is printed and swallowed, so no
        // callback runs.
        try {
            if (isConnected) {
                listener.onSessionStarted();
            } else {
                listener.onSessionStopped();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSessionStopped() {
        Log.e("NETWORK_RECEIVER_ERROR", "NETWORK_RECEIVER_ERROR");
    }

    @Override
    public void onSessionStarted() {
        Log.e("NETWORK_RECEIVER_ERROR", "NETWORK_RECEIVER_ERROR");
    }
}
