/*
 * Deletes the surveys_table row whose survey_id equals the given id in a transaction, holding the
 * HiltUtils class lock shared with the other write tasks here.
 */
package survey.db;

import app.db.DatabaseManager;
import app.db.SqlDatabase;

public class SurveyDeleteTask implements Runnable {
    public final long surveyId;

    @Override
    public void run() {
        synchronized (HiltUtils.class) {
            SqlDatabase database = DatabaseManager.getInstance().openDatabase();
            String[] whereArgs = {String.valueOf(this.surveyId)};
            // The transaction begins before the try block, so the finally block only ends a
            // transaction that has actually started. An id with no matching row deletes nothing.
            database.beginTransaction();
            try {
                database.delete("surveys_table", "survey_id=? ", whereArgs);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                // acquires and releases the database monitor
                synchronized (database) {}
            }
        }
    }

    public SurveyDeleteTask(long surveyId) {
        this.surveyId = surveyId;
    }
}
