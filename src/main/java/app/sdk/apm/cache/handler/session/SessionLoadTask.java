package app.sdk.apm.cache.handler.session;

import android.content.ContentValues;

import app.core.safe.ValueTask;
import app.db.DatabaseManager;
import app.sdk.apm.cache.model.StartupReport;
import app.session.stitching.StitchableSession;

/**
 * Stores a new APM session for the core session, still running (termination_code -1) and not
 * synced (sync_status 1), and gives it back; null when the insert fails.
 */
public class SessionLoadTask implements ValueTask<StartupReport> {
    public static final int RUNNING = -1;
    public static final int NOT_SYNCED = 1;

    public final SessionStoreHandler store;
    public final StitchableSession coreSession;

    public SessionLoadTask(SessionStoreHandler store, StitchableSession coreSession) {
        this.store = store;
        this.coreSession = coreSession;
    }

    @Override
    public StartupReport run() {
        ContentValues values = new ContentValues();
        values.put("core_session_id", coreSession.getId());
        values.put("sync_status", NOT_SYNCED);
        values.put("termination_code", RUNNING);
        values.put("duration", 0L);
        long id = DatabaseManager.getInstance().openDatabase().insert("apm_session_table", null, values);
        if (id == -1) {
            return null;
        }
        return new StartupReport(String.valueOf(id), coreSession.getId(), coreSession.getStartedAt(), NOT_SYNCED);
    }
}
