/*
 * Blanks the GraphQL query name and server-side error message on network log entries that carry a
 * query name, in both the main and the log database. Each database is touched only when its
 * manager exists and opens to a non-null database.
 */
package app.cleanup;

import app.apm.cleanup.CleanupComponent;
import app.apm.cleanup.CleanupContext;
import app.db.DatabaseManager;
import app.db.SqlDatabase;

public class GraphQlNameClearer implements Runnable {
    public final CleanupComponent database;

    public GraphQlNameClearer(CleanupComponent cleanupComponent) {
        this.database = cleanupComponent;
    }

    @Override
    public void run() {

        SqlDatabase db;
        CleanupComponent cleanupComponent = this.database;
        // The cast throws ClassCastException if the component is not a CleanupContext, before any
        // database work.
        CleanupContext cleanupContext = (CleanupContext) cleanupComponent;
        DatabaseManager databaseManager = cleanupContext.database.manager;
        if (databaseManager != null && (db = databaseManager.openDatabase()) != null) {
            SqlDatabase sqlDatabase = db;
            // Filtering on graph_ql_query_name leaves entries without a query name, including
            // their error messages, unchanged.
            sqlDatabase.execSQL("UPDATE apm_network_log SET graph_ql_query_name = NULL,server_side_error_message = NULL WHERE graph_ql_query_name IS NOT NULL");
            // takes and releases the database's lock
            synchronized (sqlDatabase) {}
        }

        SqlDatabase db2;
        DatabaseManager databaseManager2 = cleanupContext.logDatabase.manager;
        if (databaseManager2 != null && (db2 = databaseManager2.openDatabase()) != null) {
            SqlDatabase sqlDatabase2 = db2;
            sqlDatabase2.execSQL("UPDATE dangling_apm_network_log SET graph_ql_query_name = NULL,server_side_error_message = NULL WHERE graph_ql_query_name IS NOT NULL");
            synchronized (sqlDatabase2) {}
        }

    }
}
