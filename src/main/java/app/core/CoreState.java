package app.core;

/** The SDK's shared UI state: whether a chat's in-app notification is on screen. */
public final class CoreState {
    private static CoreState instance;

    public volatile boolean inAppNotificationShown;

    private CoreState() {
    }

    public static synchronized CoreState getInstance() {
        if (instance == null) {
            instance = new CoreState();
        }
        return instance;
    }

    /** The user answered the in-app notification: it no longer counts as shown. */
    public void onNotificationHandled() {
        inAppNotificationShown = false;
    }
}
