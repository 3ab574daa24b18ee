package app.sessions.network;

import android.content.SharedPreferences;

import com.instabug.library.networkv2.RateLimitedException;
import com.instabug.library.networkv2.RequestResponse;

import app.apm.session.SessionManager2;
import app.cleanup.storage.SessionStore;
import app.cleanup.locator.ServiceLocator;
import app.sdk.core.network.request.Request2;

/**
 * Handles the success and error responses for the sessions upload request.
 */
public class SessionsResponseCallback implements Request2.RequestCallback<RequestResponse, Throwable> {

    public final SessionsHandler handler;

    /**
     * Constructs a SessionsResponseCallback.
     * @param handler The SessionsHandler to manage the flow after the request.
     */
    public SessionsResponseCallback(SessionsHandler handler) {
        this.handler = handler;
    }

    /**
     * Handles a successful response from the server.
     * Resets the sync status and the request start time, then finishes the handling.
     * @param response The successful RequestResponse.
     */
    @Override
    public void onSuccess(RequestResponse response) {
        SessionManager2 sessionManager = (SessionManager2) handler.sessionManager;
        sessionManager.updateSyncStatus(0);

        // Reset the stored request start time.
        SessionStore store = handler.store;
        SharedPreferences.Editor editor = store.editor;
        if (editor != null) {
            // onError adds the retry delay to this stored start time, so it is reset once the
            // request succeeds.
            editor.putLong("last_apm_sessions_request_started_at", 0).apply();
        }

        // The store from the locator is cleared only when one is returned.
        SessionStore storeFromLocator = ServiceLocator.getSessionStore();
        if (storeFromLocator != null) {
            storeFromLocator.clear();
        }

        // Finish the handling process.
        handler.finish();
    }

    /**
     * Handles an error response from the server.
     * If the error is a rate limit, it stores the rate limit timestamp and calls retry.
     * Otherwise, it logs the error message if there is one.
     * @param throwable The error that occurred during the request.
     */
    @Override
    public void onError(Throwable throwable) {
        // Only rate-limit errors trigger a retry; other errors are logged when they carry a
        // message and otherwise dropped.
        if (throwable instanceof RateLimitedException) {
            RateLimitedException rateLimitedException = (RateLimitedException) throwable;
            SessionStore store = handler.store;
            int retryAfter = rateLimitedException.b;

            // Calculate and store the time until which we are rate limited.
            SharedPreferences prefs = store.preferences;
            // Without preferences no limit is stored, but retry still runs.
            if (prefs != null) {
                long lastRequestTime = prefs.getLong("last_apm_sessions_request_started_at", 0);
                // The 1000L keeps the product in long arithmetic so it cannot overflow int; 30
                // with a start of 1,000,000 stores 1,030,000.
                long resetAfterTime = (retryAfter * 1000L) + lastRequestTime;

                SharedPreferences.Editor editor = store.editor;
                if (editor != null) {
                    editor.putLong("apm_sessions_rate_limited_until", resetAfterTime).apply();
                }
            }
            handler.retry();
        } else if (throwable != null && throwable.getMessage() != null) {
            // Log other errors.
            handler.logger.d(throwable.getMessage());
        }
    }
}
