/*
 * Screen callbacks a survey presenter can drive: showing a survey, load completion and closing.
 */
package app.survey.ui.navigation;

import com.instabug.survey.models.Survey;

import app.ui.presenter.Screen;

public interface SurveyView extends Screen {

    void showSurvey(Survey survey);

    void onSurveyLoaded();

    void onSurveyClosed();
}
