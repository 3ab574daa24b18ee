/*
 * Marks the drop durations of every UI trace as unset, then deletes the traces that no loading row
 * refers to. It uses the trace store found through the service locator.
 */
package app.milatia;

import java.util.Objects;

import app.sdk.apm.locator.ServiceLocator;
import app.sdk.apm.storage.handlers.traces.TraceStore;
import app.db.DatabaseManager;
import app.db.SqlDatabase;

public class ResetTracesTask implements Runnable{

    public final MilaTiaManager manager;

    public ResetTracesTask(MilaTiaManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Objects.requireNonNull(this.manager);
        TraceStore traceStore = ServiceLocator.getTraceStore();
        DatabaseManager manager;
        if(traceStore!=null) {
            if ((manager = traceStore.databaseManager) != null) {
                SqlDatabase d = manager.openDatabase();
                d.execSQL("UPDATE apm_ui_traces SET small_drops_duration = -1, large_drop_duration = -1");
                // acquires and releases the database lock
                synchronized (d) {}

                if ((manager = traceStore.databaseManager) != null) {
                    d = manager.openDatabase();
                    // After the update every row has -1 durations, so this keeps only the traces
                    // whose id appears as a ui_trace_id in the loading table.
                    d.execSQL("DELETE FROM apm_ui_traces WHERE (small_drops_duration = -1 OR large_drop_duration = -1) AND id NOT IN (SELECT ui_trace_id FROM apm_ui_loading ) ");
                    synchronized (d) {}
                }
            }
        }
    }

}
