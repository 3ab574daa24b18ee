package app.sdk.apm.cache.handler.session;

import android.database.Cursor;

import app.core.safe.ValueTask;
import app.db.DatabaseManager;
import app.sdk.apm.cache.model.StartupReport;

/** The stored APM session before the one with this id, or null when it is the first kept. */
public class SessionLookupTask implements ValueTask<StartupReport> {
    public final SessionStoreHandler store;
    public final String sessionId;

    public SessionLookupTask(SessionStoreHandler store, String sessionId) {
        this.store = store;
        this.sessionId = sessionId;
    }

    @Override
    public StartupReport run() {
        try (Cursor cursor = DatabaseManager.getInstance().openDatabase().rawQuery(
                "SELECT session_id, core_session_id, sync_status FROM apm_session_table WHERE session_id < CAST(? AS INTEGER) "
                        + "ORDER BY session_id DESC LIMIT 1", new String[]{sessionId})) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return new StartupReport(cursor.getString(0), cursor.getString(1), 0L, cursor.getInt(2));
        }
    }
}
