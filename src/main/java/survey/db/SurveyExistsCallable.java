/*
 * Reports whether a survey with the given id is stored, returning Boolean true when
 * HiltUtils.getSurveyById returns a non-null result.
 */
package survey.db;

import app.core.safe.ValueTask;

public class SurveyExistsCallable implements ValueTask {
    public final long surveyId;

    @Override
    public Object run() {
        return Boolean.valueOf(HiltUtils.getSurveyById(this.surveyId) != null);
    }

    public SurveyExistsCallable(long surveyId) {
        this.surveyId = surveyId;
    }
}
