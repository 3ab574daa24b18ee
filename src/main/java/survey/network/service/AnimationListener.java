package survey.network.service;

import com.instabug.library.networkv2.NetworkManager;

/**
 * The surveys' network service: one NetworkManager shared by the survey and country requests.
 */
public class AnimationListener {

    private static AnimationListener instance;
    public final NetworkManager networkManager = new NetworkManager();

    public static synchronized AnimationListener getInstance() {
        if (instance == null) {
            instance = new AnimationListener();
        }
        return instance;
    }
}
