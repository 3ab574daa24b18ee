/*
 * Inserts one row, built from a ContentValuesBuilder, into a table and skips rows that conflict
 * with existing constraints. The outcome comes back as a boxed long. The store is opened before
 * every attempt. An unavailable database, an exception and an out-of-memory error are each logged
 * and reported, and each of those paths yields -1L.
 */
package app.db.statement;

import android.database.sqlite.SQLiteDatabase;

import app.core.safe.ValueTask;
import app.capture.util.SdkUtils;
import app.db.SqlDatabase;

public class InsertWithConflictTask implements ValueTask {

    public final SqlDatabase store;

    public final String table;
    public final String nullColumnHack;
    public final ContentValuesBuilder values;

    @Override
    public Object run() {
        store.openDatabase();
        try {
            if (store.isDatabaseAvailable()) {
                // With CONFLICT_IGNORE, Android returns -1 for an ignored conflicting row as well
                // as for an error, so callers cannot tell that case apart from the failure paths.
                return store.database.insertWithOnConflict(table, nullColumnHack, values.toContentValues(), SQLiteDatabase.CONFLICT_IGNORE);
            } else {
                store.logOperationFailed("DB insertion with on conflict failed");
                return -1L;
            }
        } catch (Exception e) {
            SdkUtils.reportNonFatalError(e, "DB insertion with on conflict failed: " + e.getMessage(), 0);
            store.logOperationFailed("DB insertion with on conflict failed due to: " + e.getMessage());
        } catch (OutOfMemoryError e) {
            SdkUtils.reportNonFatalError(e, "DB insertion with on conflict failed: " + e.getMessage(), 0);
            store.logOperationFailed("DB insertion with on conflict failed due to: " + e.getMessage());
        }
        return -1L;
    }

    public InsertWithConflictTask(SqlDatabase store, String table, String nullColumnHack, ContentValuesBuilder values) {
        this.store = store;
        this.table = table;
        this.nullColumnHack = nullColumnHack;
        this.values = values;
    }
}
