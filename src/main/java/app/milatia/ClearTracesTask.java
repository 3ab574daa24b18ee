/*
 * Deletes every row of the UI trace table, then clears the in-memory trace recorder. Both are
 * looked up through the service locator, and each step is skipped when its object is missing.
 */
package app.milatia;

import java.util.Objects;

import app.sdk.apm.locator.ServiceLocator;
import app.sdk.apm.storage.handlers.recorders.TraceRecorder;
import app.sdk.apm.storage.handlers.traces.TraceStore;
import app.db.DatabaseManager;
import app.db.SqlDatabase;

public class ClearTracesTask implements Runnable{

    public final MilaTiaManager manager;

    public ClearTracesTask(MilaTiaManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Objects.requireNonNull(this.manager);
        TraceStore traceStore = ServiceLocator.getTraceStore();
        TraceRecorder recorder = ServiceLocator.getTraceRecorder();
        DatabaseManager mManager = traceStore != null ? traceStore.databaseManager : null;
        if(mManager != null) {
            SqlDatabase d = mManager.openDatabase();
            d.execSQL("DELETE FROM apm_ui_traces");
            // acquires and releases the database lock
            synchronized (d) {}
        }
        // The recorder is cleared even when the store or its database manager is absent.
        if (recorder != null) {
            recorder.clear();
        }
    }
}
