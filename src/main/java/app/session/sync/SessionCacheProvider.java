package app.session.sync;

import com.instabug.library.session.SessionStorageFactory;

import app.storage.kv.KeyValueStore;
import x.c.a0_2;

/**
   provider of session timings cache
*/
public final class SessionCacheProvider implements SessionSyncListener {
    public static final SessionCacheProvider INSTANCE = new SessionCacheProvider();
    /**
       session timings cache
     */
    public static final a0.c cacheHolder = a0_2.R1(SessionStorageFactory.instance);

    /**
     * Callers check for null before every use and treat a missing cache as zero values.
     */
    public final KeyValueStore getCache() {
        return (KeyValueStore) cacheHolder.getValue();
    }
}
