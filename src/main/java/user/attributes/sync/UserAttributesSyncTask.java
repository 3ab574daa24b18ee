package user.attributes.sync;

import com.instabug.library.util.TimeUtils;

import app.sdk.core.network.request.Request2;

/**
 * Performs the network synchronization for user attributes.
 *
 * <p><b>Throttle Logic:</b> If `currentTime - lastSync > TTL`, the request is sent
 * through the {@code NetworkManager} and its response is handled by
 * {@link UserAttributesCallback}. Otherwise, it is skipped.</p>
 */
public class UserAttributesSyncTask implements Runnable {

    public final SyncContext syncContext;
    public final Request2 attributes;
    public final Request2.RequestCallback callback;

    public UserAttributesSyncTask(SyncContext context, Request2 attributes, Request2.RequestCallback callback) {
        this.syncContext = context;
        this.attributes = attributes;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Sync only once the cached TTL has elapsed since the last sync
        boolean shouldRequest = TimeUtils.currentTimeMillis() - syncContext.cache.getLong("key_user_attrs_last_sync", 0L)
                > syncContext.cache.getLong("key_user_attrs_ttl", 0L);
        Request2 request = attributes;
        Request2.RequestCallback requestCallback = callback;

        // A null request means nothing is sent and the callback never runs. With neither key
        // stored, both read as 0, so the first run sends.
        if (shouldRequest && request != null) {
            // Responses go to a UserAttributesCallback that wraps the caller's callback.
            syncContext.networkManager.doRequest(
                    "CORE",
                    1,
                    request,
                    new UserAttributesCallback(syncContext, requestCallback)
            );
        }
    }
}
