package sdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.media2.CoreUtils;

public class SdkInvocationReceiver extends BroadcastReceiver {

    /** Sent by the SDK's screens as they open (invoking) and close, with the state in "SDK invoking state". */
    public static final String ACTION = "com.instabug.library.SDK_INVOKED";

    public OnInvokingStateListener listener;

    public interface OnInvokingStateListener {
        void onInvokingStateChanged(boolean invoking);
    }

    public SdkInvocationReceiver(OnInvokingStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CoreUtils.logDebug("IBG-Core", "SDK invoked broadcast received");
        // Intents without extras are ignored. With extras but no "SDK invoking state" key,
        // getBoolean reports false.
        if(intent.getExtras() != null)
            listener.onInvokingStateChanged(intent.getExtras().getBoolean("SDK invoking state"));
    }
}
