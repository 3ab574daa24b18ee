package app.session.sync;

import android.content.Context;

import com.instabug.library.networkv2.NetworkManager;

/**
   provider of the network layer used to send sessions
 */
public class SessionNetworkProvider {
    public static SessionNetworkProvider INSTANCE;
    /**
     * Each provider creates and owns its own NetworkManager.
     */
    public final NetworkManager networkManager;

    public SessionNetworkProvider(Context context) {
        this.networkManager = new NetworkManager();
    }
}
