/*
 * Decides whether a sessions sync should run. When it should, it updates the sync status of all
 * cached session ids, passing OFFLINE and READY_FOR_SYNC; READY_FOR_SYNC is the status
 * SessionsUploader reads. The configs and cache come from lazy providers that are created on first
 * use.
 */
package app.session.sync2;

import com.instabug.library.model.v3Session.y_2;
import com.instabug.library.util.TimeUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.session.cache.SessionCache;
import app.session.config.SessionConfigs;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class DefaultSyncDecider implements SyncDecider {

    public static final DefaultSyncDecider instance = new DefaultSyncDecider();

    public static final Lazy configsProvider = LazyKt.lazy(com.instabug.library.sessionV3.sync.c.a);
    public static final Lazy cacheProvider = LazyKt.lazy(com.instabug.library.sessionV3.sync.b.a);

    @Override
    public boolean shouldSync(boolean forceSync) {
        boolean shouldSync = false;
        List<String> sessionsIds = ((SessionCache) cacheProvider.getValue()).getSessionIds();

        if(forceSync) {
            shouldSync = true;
        }
        else {
            SessionConfigs configs = (SessionConfigs) configsProvider.getValue();

            // Without forceSync, a sync runs when the number of cached ids reaches the max batch
            // size, when the sync interval has passed, or when the configs report a pending sync.
            if (sessionsIds.size() >= configs.getMaxBatchSize() || isSyncIntervalPassed(configs) || configs.hasPendingSync()) {
                shouldSync = true;
            }
        }

        if(shouldSync) {
            ((SessionCache) cacheProvider.getValue()).updateSyncStatus(y_2.OFFLINE, y_2.READY_FOR_SYNC, sessionsIds);
        }
        return shouldSync;
    }

    private boolean isSyncIntervalPassed(SessionConfigs configs) {
        long lastSyncTimeMillis = configs.getLastSyncTime();
        long syncIntervalMinutes = configs.getSyncIntervalMinutes();
        long durationFromLastSyncMillis = TimeUtils.currentTimeMillis() - lastSyncTimeMillis;

        // The interval counts as passed when no sync is recorded (-1) or when the whole elapsed
        // minutes reach the interval. toMinutes truncates, so with a 10-minute interval, 9.5
        // minutes gives 9 and fails, while 10.5 minutes gives 10 and passes.
        return !(lastSyncTimeMillis != -1L && syncIntervalMinutes > TimeUnit.MILLISECONDS.toMinutes(durationFromLastSyncMillis));
    }
}
