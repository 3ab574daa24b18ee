/*
 * Runs one raw SQL statement against the store's database when executed. It opens the database
 * first, and turns unavailability or any failure into a logged, reported non-fatal error instead
 * of a thrown one.
 */
package app.db.statement;

import app.capture.util.SdkUtils;
import app.db.SqlDatabase;

public class ExecSqlTask implements Runnable {

    public final SqlDatabase store;

    public final String sql;

    @Override
    public void run() {
        store.openDatabase();
        try {
            if (store.isDatabaseAvailable()) {
                store.database.execSQL(sql);
            } else {
                store.logOperationFailed("DB execution a sql failed");
            }
        } catch (Exception e) {
            SdkUtils.reportNonFatalError(e, "DB execution a sql failed: " + e.getMessage(), 0);
            store.logOperationFailed("DB execution a sql failed due to: " + e.getMessage());
        } catch (OutOfMemoryError e) {
            SdkUtils.reportNonFatalError(e, "DB execution a sql failed: " + e.getMessage(), 0);
            store.logOperationFailed("DB execution a sql failed due to: " + e.getMessage());
        }

    }

    public ExecSqlTask(SqlDatabase store, String sql) {
        this.store = store;
        this.sql = sql;
    }
}
