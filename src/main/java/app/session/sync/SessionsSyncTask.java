/*
 * Uploads prepared session batches one at a time on the calling thread. For each batch it reads
 * two timestamps from the session cache. Inside the rate-limited window, the batch goes to the
 * controller's onRateLimited. Otherwise the start time is recorded and the batch is sent as JSON
 * with a callback that holds the batch and its ids.
 */
package app.session.sync;

import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionsBatchDTO;

import java.util.List;
import java.util.Objects;

public final class SessionsSyncTask implements Runnable {
    public final SessionController owner;
    public final List sessions;

    public SessionsSyncTask(SessionController sessionController, List list) {
        this.owner = sessionController;
        this.sessions = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SessionController sessionController = owner;
        List<SessionsBatchDTO> list = sessions;
        Objects.requireNonNull(sessionController);
        for (SessionsBatchDTO sessionsBatchDTO : list) {
            SessionCacheProvider sessionCacheProvider = SessionCacheProvider.INSTANCE;
            long a2 = sessionCacheProvider.getCache() == null ? 0L : sessionCacheProvider.getCache().getLong("last_sessions_request_started_at", 0L);
            long a3 = sessionCacheProvider.getCache() == null ? 0L : sessionCacheProvider.getCache().getLong("sessions_rate_limited_until", 0L);
            long currentTimeMillis = System.currentTimeMillis();
            // send only when not inside the rate-limited window
            if (!(a2 != 0 && a3 != 0 && currentTimeMillis > a2 && currentTimeMillis < a3)) {
                long currentTimeMillis2 = System.currentTimeMillis();
                if (sessionCacheProvider.getCache() != null) {
                    // It is stored before sending, so the next batch's check compares against this
                    // start time.
                    sessionCacheProvider.getCache().putLong("last_sessions_request_started_at", currentTimeMillis2);
                }
                List<String> iDs = SessionMapper.toIDs(sessionsBatchDTO);
                SessionNetworkProvider sessionNetworkProvider = sessionController.networkProvider;
                SessionUploadCallback sessionUploadCallback = new SessionUploadCallback(sessionController, sessionsBatchDTO, iDs);
                Objects.requireNonNull(sessionNetworkProvider);
                sessionNetworkProvider.networkManager.doRequestOnSameThread(1, SessionMapper.toRequest(SessionMapper.toJson(sessionsBatchDTO)), new SessionRequestCallback(sessionUploadCallback));
            } else {
                sessionController.onRateLimited(sessionsBatchDTO);
            }
        }
    }
}
