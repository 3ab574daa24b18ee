/*
 * Loads every row of surveys_table into an ArrayList of surveys, turning each row into a survey
 * through HiltUtils.readSurveyFromCursor. A null cursor or an empty open cursor gives an empty
 * list, and any exception is reported as non-fatal and also gives an empty list rather than
 * reaching the caller.
 */
package survey.db;

import android.database.Cursor;

import java.util.ArrayList;

import app.capture.util.SdkUtils;
import app.db.DatabaseManager;
import app.db.SqlDatabase;
import app.media2.CoreUtils;
import app.core.safe.ValueTask;

public class AllSurveysCallable implements ValueTask {
    public AllSurveysCallable() {
    }

    @Override
    public Object run() {
        SqlDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = null;
        ArrayList list;
        try {
            // Null column and selection arguments ask for all columns of all rows, in no set
            // order.
            cursor = database.query("surveys_table", null, null, null, null, null, null);
            if (cursor == null) {
                list = new ArrayList<>();
            } else if (!cursor.moveToFirst() && !cursor.isClosed()) {
                cursor.close();
                list = new ArrayList<>();
            } else {
                list = new ArrayList<>();
                // moveToFirst has already put the cursor on the first row, so the do-while reads
                // that row before advancing and stops when moveToNext returns false after the last
                // row.
                do {
                    list.add(HiltUtils.readSurveyFromCursor(cursor));
                } while (cursor.moveToNext());
                CoreUtils.logDebug("IBG-Surveys", list.size() + " surveys have been retrieved from DB");
            }
        } catch (Exception e) {
            SdkUtils.reportNonFatal(e, " retrieve surveys failed: " + e.getMessage(), "IBG-Surveys");
            list = new ArrayList<>();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // acquires and releases the database monitor
            synchronized (database) {}
        }
        return list;
    }
}
