/*
 * Empties the SDK's stored logs, attachments, crashes, experiments, bugs, fatal hangs and
 * terminations by deleting every row of each table, while keeping the tables themselves.
 */
package app.core;

import app.db.DatabaseManager;
import app.db.SqlDatabase;

public class DatabaseClearTask implements Runnable {
    @Override
    public void run() {
        synchronized (DatabaseManager.class) {
            SqlDatabase database = DatabaseManager.getInstance().openDatabase();
            database.execSQL("DELETE FROM network_logs");
            database.execSQL("DELETE FROM instabug_logs");
            database.execSQL("DELETE FROM attachments");
            database.execSQL("DELETE FROM crashes_table");
            database.execSQL("DELETE FROM experiments_table");
        }
        // Unlike the five statements above, these three deletes run outside the
        // DatabaseManager.class lock; a null where clause removes every row.
        DatabaseManager.getInstance().openDatabase().delete("bugs_table", null, null);
        DatabaseManager.getInstance().openDatabase().delete("fatal_hangs_table", null, null);
        DatabaseManager.getInstance().openDatabase().delete("terminations_table", null, null);
    }
}
