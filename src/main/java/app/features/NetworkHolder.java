package app.features;

import com.instabug.library.networkv2.NetworkManager;

/**
 * Every holder creates its own NetworkManager; instance is never set here.
 */
public class NetworkHolder {

    public static NetworkHolder instance;
    public NetworkManager networkManager = new NetworkManager();

}
