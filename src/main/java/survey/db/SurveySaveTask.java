/*
 * Runnable wrapper that hands the given survey to HiltUtils.saveSurvey when run.
 */
package survey.db;

import com.instabug.survey.models.Survey;

public class SurveySaveTask implements Runnable {
    public final Survey survey;

    @Override
    public void run() {
        HiltUtils.saveSurvey(this.survey);
    }

    public SurveySaveTask(Survey survey) {
        this.survey = survey;
    }
}
