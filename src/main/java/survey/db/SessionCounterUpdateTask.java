/*
 * Writes one survey's session counter back to its row in surveys_table inside a transaction. The
 * whole step holds the HiltUtils class lock, the same lock the insert and delete tasks here take,
 * so these writes cannot interleave.
 */
package survey.db;

import android.content.ContentValues;

import com.instabug.survey.models.Survey;

import app.db.DatabaseManager;
import app.db.SqlDatabase;
import app.media2.CoreUtils;

public class SessionCounterUpdateTask implements Runnable {
    public final Survey survey;

    @Override
    public void run() {
        Survey survey = this.survey;
        synchronized (HiltUtils.class) {
            SqlDatabase database = DatabaseManager.getInstance().openDatabase();
            // The row is matched by survey.a_4 converted to text, and only the sessionCounter
            // column changes.
            String[] whereArgs = {String.valueOf(survey.a_4)};
            try {
                database.beginTransaction();
                ContentValues values = new ContentValues();
                values.put("sessionCounter", Integer.valueOf(survey.f_3.l));
                database.update("surveys_table", values, "survey_id=? ", whereArgs);
                // If update throws, this line is skipped, so finally ends a transaction never
                // marked successful, and the exception leaves run().
                database.setTransactionSuccessful();
                CoreUtils.logDebug("IBG-Surveys", "survey with id: " + survey.a_4 + " has been updated");
            } finally {
                database.endTransaction();
                // acquires and releases the database monitor
                synchronized (database) {}
            }
        }
    }

    public SessionCounterUpdateTask(Survey survey) {
        this.survey = survey;
    }
}
