/*
 * Deletes the app_launch rows whose name equals one given launch name; as a Runnable, the work can
 * run off the caller's thread.
 */
package app.cleanup;

import app.cleanup.handler.launch.AppLaunchCleanupContext;
import app.db.DatabaseManager;
import app.db.SqlDatabase;

public class AppLaunchNamePurger implements Runnable {
    public final AppLaunchCleanupContext database;
    public final String launchName;

    public AppLaunchNamePurger(AppLaunchCleanupContext appLaunchCleanupContext, String str) {
        this.database = appLaunchCleanupContext;
        this.launchName = str;
    }

    @Override
    public void run() {

        AppLaunchCleanupContext appLaunchCleanupContext = this.database;
        String str = this.launchName;
        DatabaseManager databaseManager = appLaunchCleanupContext.database.manager;
        // With no manager the run does nothing. The name is bound to the placeholder, so it is
        // matched as a value and not read as SQL.
        if (databaseManager != null) {
            SqlDatabase db = databaseManager.openDatabase();
            db.delete("app_launch", "name = ? ", new String[]{str});
            // takes and releases the database's lock
            synchronized (db) {}
        }

    }
}
