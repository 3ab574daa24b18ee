package app.sdk.core.diagnostics.cache.locator;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import threading.BackgroundExecutor;
import valralin.sync.SyncListener;

/**
 * Service locator of the non-fatals (ValraLin) module: its listener, its single-thread executor
 * and weakly held shared objects such as the mapper.
 */
public final class ValraLinProvider {

    public static final Map<String, WeakReference<Object>> cachedObjects = new HashMap<>();
    public static volatile SyncListener syncListener;

    private ValraLinProvider() {
    }

    public static SyncListener getSyncListener() {
        return syncListener;
    }

    public static Executor getExecutor() {
        return BackgroundExecutor.getSingleThreadExecutor("ibg-non-fatals");
    }

    /** The object cached under the key, or null when none was cached or it was collected. */
    public static Object getCachedObject(String key) {
        WeakReference<Object> reference = cachedObjects.get(key);
        return reference == null ? null : reference.get();
    }
}
