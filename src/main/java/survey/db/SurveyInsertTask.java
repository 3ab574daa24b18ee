/*
 * Inserts one survey through HiltUtils.insertSurvey while holding the HiltUtils class lock, so it
 * cannot run alongside the other locked write tasks.
 */
package survey.db;

import com.instabug.survey.models.Survey;

import app.capture.util.SdkUtils;
import app.db.DatabaseManager;
import app.db.SqlDatabase;

public final class SurveyInsertTask implements Runnable {
    public final Survey survey;

    @Override
    public final void run() {
        synchronized (HiltUtils.class) {
            SqlDatabase database = DatabaseManager.getInstance().openDatabase();
            try {
                // Any exception is reported as non-fatal and swallowed, so a failed insert still
                // lets run() return normally.
                HiltUtils.insertSurvey(database, this.survey);
            } catch (Exception e) {
                SdkUtils.reportNonFatal(e, "survey insertion failed due to " + e.getMessage(), "IBG-Surveys");
            }
        }
    }

    public SurveyInsertTask(Survey survey) {
        this.survey = survey;
    }
}
