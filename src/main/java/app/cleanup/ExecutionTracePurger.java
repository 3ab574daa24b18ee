/*
 * Removes all execution traces: first the execution_traces table in the main database, then the
 * dangling_execution_traces table in the log database, then the recorder's in-memory traces. Each
 * step runs only if its manager or recorder is non-null, and a missing one does not stop the later
 * steps.
 */
package app.cleanup;

import app.cleanup.data.cache.trace.TraceRecorder;
import app.cleanup.handler.trace.TraceCleanupContext;
import app.db.DatabaseManager;
import app.db.SqlDatabase;

public class ExecutionTracePurger implements Runnable {
    public final TraceCleanupContext database;

    public ExecutionTracePurger(TraceCleanupContext traceCleanupContext) {
        this.database = traceCleanupContext;
    }

    @Override
    public void run() {
        TraceCleanupContext traceCleanupContext = this.database;
        DatabaseManager databaseManager = traceCleanupContext.database.databaseManager;
        if (databaseManager != null) {
            SqlDatabase db = databaseManager.openDatabase();
            db.execSQL("delete from execution_traces");
            // takes and releases the database's lock
            synchronized (db) {}
        }
        // The dangling table lives in a separate database, reached through the context's log
        // database manager.
        DatabaseManager databaseManager2 = traceCleanupContext.logDatabase.logManager;
        if (databaseManager2 != null) {
            SqlDatabase db2 = databaseManager2.openDatabase();
            db2.execSQL("delete from dangling_execution_traces");
            synchronized (db2) {}
        }
        TraceRecorder traceRecorder = traceCleanupContext.recorder;
        if (traceRecorder != null) {
            traceRecorder.clearTraces();
        }
    }
}
