/*
 * Builds a copy of the manager's current StartupReport with the same ids and start time but the
 * new sync status, and hands it to a SessionSyncTask on the manager's executor; when no session is
 * current, nothing is submitted.
 */
package app.apm.session;

import app.sdk.apm.cache.model.StartupReport;

/** Gives the running APM session this sync status, on the manager's executor. */
public class SyncStatusTask {
    public final SessionManager2 manager;
    public final int syncStatus;

    public SyncStatusTask(SessionManager2 manager, int syncStatus) {
        this.manager = manager;
        this.syncStatus = syncStatus;
    }

    public void execute() {
        StartupReport current = manager.getCurrentSession();
        if (current != null) {
            manager.executor.execute(new SessionSyncTask(this, new StartupReport(current.sessionId,
                    current.coreSessionId, current.startedAt, syncStatus)));
        }
    }
}
