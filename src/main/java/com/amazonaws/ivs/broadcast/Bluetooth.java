/*
 * Keeps a single, static Bluetooth SCO audio link for at most one device at a time.
 * startBluetoothSco and stopBluetoothSco set a user flag; establishScoConnection acts only while
 * the flag is set, registering a receiver for SCO state broadcasts and asking AudioManager to
 * start SCO. The receiver updates the shared state and notifies one registered callback; on an SCO
 * error, a delayed check on the main looper keeps checking the state and tears the link down if it
 * never reaches CONNECTED. Every field is static, so all callers share one connection, one retry
 * count and one callback.
 */
package com.amazonaws.ivs.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

public class Bluetooth {
    /**
     * Driven by establishScoConnection, teardownScoConnection and the receiver's SCO broadcasts.
     */
    private static State state = State.DISCONNECTED;
    private static boolean userRequestedScoOn = false;
    /**
     * The device the link is held for; null means no link, and teardownScoConnection does nothing
     * then.
     */
    private static String currentDeviceId = null;
    private static BroadcastReceiver receiver;
    private static BluetoothScoConnectedCallback mCallback;
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The pending state check; it is replaced on each SCO error so that only one check is queued.
     */
    private static DelayedTeardownRunnable mDelayedTeardownRunnable = null;
    /**
     * Reset only when a check finds CONNECTED or on teardown, not on a new error.
     */
    private static int mRetryCount = 0;

    private static final int MAX_RETRY_COUNT = 3;
    private static final long STATE_CHECK_RETRY_TIME = 500;

    public enum State {
        DISCONNECTED,
        CONNECTING,
        CONNECTED
    }

    public static class DelayedTeardownRunnable implements Runnable {
        public Context mContext;

        public DelayedTeardownRunnable(Context context) {
            mContext = context;
        }

        @Override
        public void run() {
            errorRetryCheck(mContext);
        }
    }

    public interface BluetoothScoConnectedCallback {
        void onBluetoothScoConnected();
        void onBluetoothScoDisconnected();
    }

    /**
     * With MAX_RETRY_COUNT 3, checks run 500, 1000, 1500 and 2000 ms apart after an error, so an
     * unconnected link is torn down about 5000 ms after it; this only checks the state and does
     * not start SCO again.
     */
    private static void errorRetryCheck(Context context) {
        if (state == State.CONNECTED) {
            mRetryCount = 0;
            return;
        }
        // retry linearly. This is the sequence of intervals between
        // retries to connect SCO:  0.5sec, 1sec, 1.5sec, 2sec.
        if (mRetryCount < MAX_RETRY_COUNT) {
            mRetryCount++;
            Logging.w("Bluetooth: still not CONNECTED after SCO error, retry attempt: " + mRetryCount);
            mHandler.postDelayed(mDelayedTeardownRunnable, ((mRetryCount+1) * STATE_CHECK_RETRY_TIME));
        }
        else {
            Logging.w("Bluetooth: Exhausted retries after error. Tearing down SCO connection");
            Bluetooth.teardownScoConnection(context);
        }
    }

    public static void establishScoConnection(Context context, String deviceId) {
        if (!userRequestedScoOn)
            return;
        // Asking again for the same device while it is connecting or connected does nothing.
        if (deviceId.equals(currentDeviceId) && (state == State.CONNECTED || state == State.CONNECTING))
            return;
        // Any other device's link is torn down first so only one receiver is ever registered.
        if (currentDeviceId != null)
            teardownScoConnection(context);

        currentDeviceId = deviceId;
        // Set before the receiver is registered so that an immediate repeat call for this device
        // returns early.
        state = State.CONNECTING;
        try {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The broadcast's context parameter shadows the outer one and is what the
                    // error branch passes to the delayed check.
                    int sco = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                    Logging.i("Bluetooth: Bluetooth audio SCO changed to " + sco);
                    switch (sco) {
                        case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
                            state = State.DISCONNECTED;
                            if (mCallback != null) {
                                Logging.i("Bluetooth: disconnected state, so calling callback.");
                                mCallback.onBluetoothScoDisconnected();
                            }
                            break;
                        case AudioManager.SCO_AUDIO_STATE_CONNECTED:
                            state = State.CONNECTED;
                            if (mCallback != null) {
                                Logging.i("Bluetooth: connected state, so calling callback.");
                                mCallback.onBluetoothScoConnected();
                            }
                            break;
                        case AudioManager.SCO_AUDIO_STATE_CONNECTING:
                            state = State.CONNECTING;
                            break;
                        // An error does not change the state; it cancels any queued check and
                        // schedules a new one 500 ms later.
                        case AudioManager.SCO_AUDIO_STATE_ERROR:
                            if (context != null) {
                                mHandler.removeCallbacks(mDelayedTeardownRunnable);
                                mDelayedTeardownRunnable = new DelayedTeardownRunnable(context);
                                mHandler.postDelayed(mDelayedTeardownRunnable, STATE_CHECK_RETRY_TIME);
                            }
                            break;
                    }
                }
            };
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            context.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED));
            Logging.w("Bluetooth: Attempting to establish bluetooth connection with " + deviceId);
            audioManager.startBluetoothSco();
        } catch (Exception e) {
            Logging.w("Bluetooth: Could not establish bluetooth connection with " + deviceId + ": " + e.toString());
            // Only the state is reset here; currentDeviceId keeps the new id.
            state = State.DISCONNECTED;
        }
    }

    public static void teardownScoConnection(Context context) {
        // Acts only when a device is set. The id and state are
        // cleared first, and pending retry checks are cancelled and the count reset.
        if (currentDeviceId != null) {
            final String oldDeviceId = currentDeviceId;
            currentDeviceId = null;
            state = State.DISCONNECTED;
            // The receiver is removed before stopBluetoothSco, so the disconnect broadcast that
            // follows is not seen by it.
            if (receiver != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }

            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            Logging.w("Bluetooth: Tearing down bluetooth connection with " + oldDeviceId);
            // Also cancels any queued error check, so a torn-down link is never checked again.
            audioManager.stopBluetoothSco();
            mRetryCount = 0;
            mHandler.removeCallbacks(mDelayedTeardownRunnable);
        }
    }

    public static void startBluetoothSco(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // NOTE: this doesn't ACTUALLY start SCO, it just sets a flag indicating the user wants bluetooth SCO on.
        audioManager.setBluetoothScoOn(true);
        // establishScoConnection stays a no-op until this flag is set.
        userRequestedScoOn = true;
    }

    public static void stopBluetoothSco(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Teardown runs before the flag is cleared, and it only acts if a device is currently set.
        teardownScoConnection(context);
        // NOTE: this doesn't ACTUALLY stop SCO, it just sets a flag indicating the user wants bluetooth SCO off.
        audioManager.setBluetoothScoOn(false);
        userRequestedScoOn = false;
    }

    /**
     * Any newly found device starts SCO as long as the user flag is set.
     */
    public static void onNewBluetoothDeviceDiscovered(Context context, Device.Descriptor descriptor) {
        // TODO: we don't currently require that a bluetooth device be activated
        // in order to establish bluetooth SCO.  Is that ok?
        establishScoConnection(context, descriptor.deviceId);
    }

    public static void onBluetoothDeviceActivated(Context context, Device bluetoothDevice) {
        establishScoConnection(context, bluetoothDevice.getDescriptor().deviceId);
    }

    /**
     * Only the current device triggers teardown; because teardown removes the receiver before
     * stopping SCO, the disconnect callback is called here directly.
     */
    public static void onBluetoothDeviceDisconnected(Context context, Device.Descriptor descriptor) {
        if (descriptor.deviceId.equals(currentDeviceId)) {
            teardownScoConnection(context);
            if (mCallback != null) {
                Logging.i("Bluetooth: device disconnected, so calling callback.");
                mCallback.onBluetoothScoDisconnected();
            }
        }
    }

    public static void registerBluetoothScoConnectedCallback(BluetoothScoConnectedCallback callback) {
        if (mCallback != null)
            return;
        // Only the first callback is kept; later calls are ignored until
        // deregisterBluetoothScoConnectedCallback clears it.
        Logging.i("Bluetooth: registerBluetoothScoConnectedCallback");
        mCallback = callback;
    }

    public static void deregisterBluetoothScoConnectedCallback() {
        Logging.i("Bluetooth: deregisterBluetoothScoConnectedCallback");
        mCallback = null;
    }
}
