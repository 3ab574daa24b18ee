package app.tracking.steps;

/** The name of the screen in front: the class of the last resumed activity or fragment. */
public final class ScreenTracker {
    private static final ScreenTracker instance = new ScreenTracker();

    public volatile String currentScreen;

    public static ScreenTracker getInstance() {
        return instance;
    }
}
