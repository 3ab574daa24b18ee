/*
 * Adds a whole list of surveys in a single transaction under the HiltUtils class lock, calling
 * HiltUtils.addSurvey for each one in list order.
 */
package survey.db;

import com.instabug.survey.models.Survey;

import java.util.List;

import app.db.DatabaseManager;
import app.db.SqlDatabase;

public class SurveyListInsertTask implements Runnable {
    public final List surveys;

    @Override
    public void run() {
        synchronized (HiltUtils.class) {
            SqlDatabase database = DatabaseManager.getInstance().openDatabase();
            try {
                database.beginTransaction();
                for (Survey survey : (List<Survey>) this.surveys) {
                    HiltUtils.addSurvey(database, survey);
                }
                // This line is reached only if every addSurvey call returned normally. An
                // exception skips it, so the batch is never marked successful and the exception
                // propagates out of run().
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                // acquires and releases the database monitor
                synchronized (database) {}
            }
        }
    }

    public SurveyListInsertTask(List surveys) {
        this.surveys = surveys;
    }
}
