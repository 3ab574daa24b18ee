package com.amazonaws.ivs.broadcast;

/**
 * Loads the broadcast SDK's native library. The library is not available here (not served), so
 * loading only notes that once; the native methods fail when they are called.
 */
public final class Platform {
    private static boolean loaded;

    private Platform() { }

    public static synchronized void loadBroadcastLibrary() {
        if (!loaded) {
            loaded = true;
            Logging.w("Broadcast native library is not available");
        }
    }
}
