/*
 * Empties the app launch tables in the database, then clears the launches that the trace recorder
 * holds in memory. Either step is skipped when its manager or recorder is absent.
 */
package app.cleanup;

import app.cleanup.data.cache.trace.TraceRecorder;
import app.cleanup.handler.launch.AppLaunchCleanupContext;
import app.db.DatabaseManager;
import app.db.SqlDatabase;

public class AppLaunchPurger implements Runnable {
    public final AppLaunchCleanupContext database;

    public AppLaunchPurger(AppLaunchCleanupContext appLaunchCleanupContext) {
        this.database = appLaunchCleanupContext;
    }

    @Override
    public void run() {
        AppLaunchCleanupContext appLaunchCleanupContext = this.database;
        DatabaseManager databaseManager = appLaunchCleanupContext.database.manager;
        if (databaseManager != null) {
            SqlDatabase db = databaseManager.openDatabase();
            db.execSQL("delete from app_launch_attributes");
            db.execSQL("delete from app_launch");
            // takes and releases the database's lock
            synchronized (db) {}
        }
        // The recorder is cleared even when the manager is null, so the in-memory launches are
        // dropped whether or not the database step ran.
        TraceRecorder traceRecorder = appLaunchCleanupContext.recorder;
        if (traceRecorder != null) {
            traceRecorder.clearAppLaunches();
        }
    }
}
