/*
 * Gives shared access to a KeyValueStore of session timing values. The lazy holder builds it from
 * SessionStorageFactory on first access and reuses it afterwards.
 */
package app.session.sync;

import com.instabug.library.session.SessionStorageFactory;

import com.instabug.library.internal.storage.KeyValueStore;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
   provider of session timings cache
*/
public final class SessionCacheProvider implements SessionSyncListener {
    public static final SessionCacheProvider INSTANCE = new SessionCacheProvider();
    /**
       session timings cache
     */
    public static final Lazy cacheHolder = LazyKt.lazy(new SessionStorageFactory());

    public final KeyValueStore getCache() {
        return (KeyValueStore) cacheHolder.getValue();
    }
}
