/*
 * Looks up one survey by id through HiltUtils.getSurveyById and returns whatever that call yields.
 */
package survey.db;

import app.core.safe.ValueTask;

public class SurveyByIdCallable implements ValueTask {
    public final long surveyId;

    @Override
    public Object run() {
        return HiltUtils.getSurveyById(this.surveyId);
    }

    public SurveyByIdCallable(long surveyId) {
        this.surveyId = surveyId;
    }
}
