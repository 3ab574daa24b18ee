/*
 * Deletes the network log entries that have a gRPC method name, from apm_network_log in the main
 * database and from dangling_apm_network_log in the log database. A null manager or a null opened
 * database skips that database, and the second deletion runs whether or not the first one
 * happened.
 */
package app.cleanup;

import app.apm.cleanup.CleanupComponent;
import app.apm.cleanup.CleanupContext;
import app.db.DatabaseManager;
import app.db.SqlDatabase;

public final class NetworkLogPurger implements Runnable {
    public final CleanupComponent database;

    public NetworkLogPurger(CleanupComponent cleanupComponent) {
        this.database = cleanupComponent;
    }

    @Override
    public final void run() {
        SqlDatabase db;
        CleanupComponent cleanupComponent = this.database;
        // A component that is not a CleanupContext makes this cast throw before either table is
        // touched.
        CleanupContext cleanupContext = (CleanupContext) cleanupComponent;
        DatabaseManager databaseManager = cleanupContext.database.manager;
        if (databaseManager != null && (db = databaseManager.openDatabase()) != null) {
            SqlDatabase sqlDatabase = db;
            sqlDatabase.delete("apm_network_log", "grpc_method_name IS NOT NULL", (String[]) null);
            // takes and releases the database's lock
            synchronized (sqlDatabase) {}
        }
        DatabaseManager databaseManager2 = cleanupContext.logDatabase.manager;
        if (databaseManager2 != null) {
            SqlDatabase db2 = databaseManager2.openDatabase();
            if (db2 != null) {
                SqlDatabase sqlDatabase2 = db2;
                sqlDatabase2.delete("dangling_apm_network_log", "grpc_method_name IS NOT NULL", (String[]) null);
                synchronized (sqlDatabase2) {}
            }
        }
    }
}
