/*
 * Runs each policy in the bundle in turn. It reads the id and date columns of every row in the
 * policy's table into ColumnPair records. It then deletes each record whose nonzero date is older
 * than the policy's retention span and that no RecordFilter matches, one row per transaction. A
 * row is matched for deletion on both its id and its date.
 */
package app.retention;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.db.DatabaseManager;
import app.database.DatabaseWrapper;
import app.media2.CoreUtils;

public class DataDisposalTask implements Runnable {

    public final PolicyBundle policies;

    public DataDisposalTask(PolicyBundle policies) {
        this.policies = policies;
    }

    @Override
    public void run() {
        // Policies run one after another; an exception thrown by a delete is not caught, so it
        // ends run and skips the remaining policies.
        for (DataPolicy policy : policies.policies) {
            RetentionTarget target = policy.createRecord();
            // retentionTime is compared with a difference of currentTimeMillis values, so it is
            // treated as milliseconds.
            long retentionTime = policy.getDataType().a();
            List<RecordFilter> filters = Collections.emptyList();
            String table = target.table;
            String idColumn = target.idColumn;
            String dateColumn = target.dateColumn;

            // Load the id and date of every record in the table
            DatabaseWrapper database = DatabaseManager.getInstance().openDatabase();
            String[] columns = {idColumn, dateColumn};
            List<ColumnPair> records = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = database.query(table, columns, null, null, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    int idIndex = cursor.getColumnIndex(idColumn);
                    int dateIndex = cursor.getColumnIndex(dateColumn);
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        // The id is read as text and the date as a long, so the second ColumnValue
                        // holds a boxed Long, which the casts below expect.
                        long date = cursor.getLong(dateIndex);
                        records.add(new ColumnPair(new ColumnValue(idColumn, id), new ColumnValue(dateColumn, date)));
                    }
                }
            } catch (Exception e) {
                // A failed query is only logged; rows already read stay in records and are still
                // processed below.
                CoreUtils.logError("IBG-Core", "DB query failed: ", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                synchronized (database) {
                }
            }

            // Example: with retentionTime 3000, a date of 1000 and a current time of 5000, the age
            // 4000 exceeds the span and the row is deleted; a date of 0 is never deleted.
            for (ColumnPair record : records) {
                boolean protect = false;
                // Only records with a known date older than the retention time are removed
                if ((long) record.second.value != 0 && System.currentTimeMillis() - (long) record.second.value > retentionTime) {
                    for (RecordFilter filter : filters) {
                        if (filter.matches(record)) {
                            protect = true;
                            break;
                        }
                    }
                    if (!protect) {
                        DatabaseWrapper deleteDatabase = DatabaseManager.getInstance().openDatabase();
                        // For uuid and last_seen this gives "uuid = ? AND last_seen = ?", bound to
                        // the id text and the date as decimal text.
                        String whereClause = record.first.name + " = ? AND " + record.second.name + " = ?";
                        String[] whereArgs = {(String) record.first.value, ((Long) record.second.value).toString()};
                        try {
                            // endTransaction in finally rolls the delete back if
                            // setTransactionSuccessful was not reached.
                            deleteDatabase.beginTransaction();
                            deleteDatabase.delete(table, whereClause, whereArgs);
                            deleteDatabase.setTransactionSuccessful();
                        } finally {
                            deleteDatabase.endTransaction();
                            synchronized (deleteDatabase) {
                            }
                        }
                    }
                }
            }
        }
    }
}
