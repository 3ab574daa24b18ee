package app.sdk.apm.cache.handler.session;

import android.content.ContentValues;

import app.core.safe.ValueTask;
import app.db.DatabaseManager;
import app.sdk.apm.cache.model.StartupReport;

/** Writes the APM session's sync status to its row; the number of rows changed. */
public class SessionUpdateTask implements ValueTask<Integer> {
    public final SessionStoreHandler store;
    public final StartupReport session;

    public SessionUpdateTask(SessionStoreHandler store, StartupReport session) {
        this.store = store;
        this.session = session;
    }

    @Override
    public Integer run() {
        ContentValues values = new ContentValues();
        values.put("sync_status", session.syncStatus);
        return DatabaseManager.getInstance().openDatabase().update("apm_session_table", values,
                "session_id = ?", new String[]{session.sessionId});
    }
}
