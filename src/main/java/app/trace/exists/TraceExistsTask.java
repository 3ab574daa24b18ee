/*
 * Reports whether the execution_traces table holds at least one row with the given trace id. It
 * returns false when no database manager is set, when no row matches, or when the query throws; a
 * thrown error is logged and reported as non-fatal.
 */
package app.trace.exists;

import android.database.Cursor;

import app.capture.util.SdkUtils;
import app.db.SqlDatabase;
import app.internal.task.Task;

/**
 * Task used to check whether a trace has already been stored in the database.
 */
public class TraceExistsTask implements Task<Boolean> {
    public final DatabaseProvider provider;
    public final long traceId;

    public TraceExistsTask(DatabaseProvider provider, long traceId) {
        this.provider = provider;
        this.traceId = traceId;
    }

    @Override
    public Boolean execute() {
        // With no database manager there is nothing to query, so the task answers false rather
        // than opening a database.
        if (provider.databaseManager == null) {
            return false;
        }

        String[] args = {String.valueOf(traceId)};

        SqlDatabase db = provider.databaseManager.openDatabase();
        Cursor cursor = null;
        try {
            // Passing null for the columns selects every column, but only the row count is read
            // afterwards.
            cursor = db.query("execution_traces", null, "trace_id = ? ", args, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                return true;
            }
            return false;
        } catch (Exception ex) {
            provider.logger.error("DB execution a sql failed: " + ex.getMessage(), ex);
            SdkUtils.reportNonFatalError(ex, "DB execution a sql failed: " + ex.getMessage(), 0);
            return false;
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
            // acquires and releases the database lock
            synchronized (db) {
            }
        }
    }
}
