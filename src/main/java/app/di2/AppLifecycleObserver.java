/*
 * Links app lifecycle events to the Pusher client kept in the shared ApplicationState. On resume
 * it asks the state to connect. On pause it unsubscribes the stored channel and disconnects. It
 * ignores every other event. The observer holds no state of its own: the client, the channel name
 * and the connected flag all live in ApplicationState.
 */
package app.di2;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pusher.client.Pusher;
import com.selrevel.ui.base.ApplicationState;

public final class AppLifecycleObserver implements LifecycleEventObserver {

    public final ApplicationState state;

    public AppLifecycleObserver(ApplicationState state) {
        this.state = state;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Lifecycle.Event ordinals: 2 is ON_RESUME, 3 is ON_PAUSE
        int ordinal = event.ordinal();
        if (ordinal != 2) {
            if (ordinal == 3) {
                Log.d("FanApp", "PAUSE");
                if (state.pusher != null) {
                    Pusher pusher = state.getPusher();
                    String channelName = state.channelName;
                    pusher.unsubscribe(channelName);
                    state.getPusher().disconnect();
                }
                // The flag is cleared even when no client exists, so it reads false after every
                // pause.
                state.pusherConnected = false;
                Log.d("pusher", "disconnect");
            }
        } else {
            Log.d("FanApp", "RESUME");
            state.connectPusher();
        }
    }
}
