package app.sdk.apm.cache.model;

import app.session.stitching.StitchableSession;

/**
 * One APM session, a row of apm_session_table: its own id (the row's, "1" for the first ever),
 * the core session it runs alongside, when that started (ms) and its sync status.
 */
public class StartupReport implements StitchableSession {
    public final String sessionId;
    public final String coreSessionId;
    public final long startedAt;
    public final int syncStatus;

    public StartupReport(String sessionId, String coreSessionId, long startedAt, int syncStatus) {
        this.sessionId = sessionId;
        this.coreSessionId = coreSessionId;
        this.startedAt = startedAt;
        this.syncStatus = syncStatus;
    }

    @Override
    public String getId() {
        return sessionId;
    }

    @Override
    public long getStartedAt() {
        return startedAt;
    }
}
