package app.session.sync;

import com.instabug.library.internal.storage.KeyValueStore;
import com.instabug.library.model.session.SessionsBatchDTO;
import com.instabug.library.networkv2.RateLimitedException;
import com.instabug.library.networkv2.RequestResponse;

import java.util.List;

import app.media2.CoreUtils;
import app.sdk.core.network.request.Request2;

/**
 * The outcome of one sessions batch upload. Sent: its sessions are marked synced and dropped, and
 * the sync time is kept. Rate limited (429): the time until which the server refuses is kept from
 * the request's start and its Retry-After, and the batch waits. Any other error: it is logged and
 * its sessions stay ready for the next sync.
 */
public class SessionUploadCallback implements Request2.RequestCallback<RequestResponse, Throwable> {

    public final SessionController controller;
    public final SessionsBatchDTO batch;
    public final List<String> ids;

    public SessionUploadCallback(SessionController controller, SessionsBatchDTO batch, List<String> ids) {
        this.controller = controller;
        this.batch = batch;
        this.ids = ids;
    }

    @Override
    public void onSuccess(RequestResponse response) {
        new SessionTableUpdater().markSynced(ids).deleteSessions(ids);
        controller.onSynced();
    }

    @Override
    public void onError(Throwable error) {
        if (error instanceof RateLimitedException) {
            KeyValueStore cache = SessionCacheProvider.INSTANCE.getCache();
            if (cache != null) {
                long startedAt = cache.getLong("last_sessions_request_started_at", 0L);
                cache.putLong("sessions_rate_limited_until", startedAt + ((RateLimitedException) error).b * 1000L);
            }
            controller.onRateLimited(batch);
        } else {
            CoreUtils.logErrorWithThrowable("IBG-Core", "Sessions sync failed", error);
        }
    }
}
