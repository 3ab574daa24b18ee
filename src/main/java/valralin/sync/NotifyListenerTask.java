package valralin.sync;

import app.cache.model.CacheRecord;
import app.sdk.core.diagnostics.cache.locator.ValraLinProvider;

/**
 * Hands a built non-fatal record to the registered listener; nothing happens without one.
 */
public final class NotifyListenerTask implements Runnable {

    public final CacheRecord record;

    public NotifyListenerTask(CacheRecord record) {
        this.record = record;
    }

    @Override
    public void run() {
        SyncListener listener = ValraLinProvider.getSyncListener();
        if (listener != null) {
            listener.onNonFatal(record);
        }
    }
}
