package sdk.core.survey.ui;

import com.instabug.survey.models.Survey;

/** The activity that hosts a survey's pages: it opens the full survey or its rate-us page. */
public interface SurveyHost {
    void showSurvey(Survey survey);

    void showRateUs(Survey survey);
}
