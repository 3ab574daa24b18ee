/*
 * Empties the loading table and then deletes the traces with an unset drop duration that no
 * loading row refers to. It finds the trace store through the service locator and does nothing
 * when the store or its logger is missing.
 */
package app.milatia;

import java.util.Objects;

import app.sdk.apm.locator.ServiceLocator;
import app.sdk.apm.storage.handlers.traces.TraceLogger;
import app.sdk.apm.storage.handlers.traces.TraceStore;
import app.db.DatabaseManager;
import app.db.SqlDatabase;

public class ClearLoadingTask implements Runnable{

    public final MilaTiaManager manager;

    public ClearLoadingTask(MilaTiaManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Objects.requireNonNull(this.manager);
        TraceStore traceStore = ServiceLocator.getTraceStore();
        DatabaseManager manager;
        if(traceStore!=null) {
            TraceLogger tracer = traceStore.traceLogger;
            if (tracer != null) {
                if ((manager = tracer.databaseManager) != null) {
                    SqlDatabase d = manager.openDatabase();
                    try {
                        d.execSQL("DELETE FROM apm_ui_loading");
                    }
                    catch (Exception e){
                        // A failure of the first delete is logged, and the second delete still
                        // runs.
                        tracer.apmLogger.logException("DB execution a sql failed: "+e.getMessage(),e);
                    }
                    finally {
                        // acquires and releases the database lock
                        synchronized (d) {}
                    }
                }

                // When the first delete succeeded, the subquery is empty, so every trace with a -1
                // drop duration is removed. This delete runs only when the logger exists, because
                // it sits inside that check.
                if ((manager = traceStore.databaseManager) != null) {
                    SqlDatabase d = manager.openDatabase();
                    d.execSQL("DELETE FROM apm_ui_traces WHERE (small_drops_duration = -1 OR large_drop_duration = -1) AND id NOT IN (SELECT ui_trace_id FROM apm_ui_loading ) ");
                    synchronized (d) {}
                }
            }
        }
    }

}
