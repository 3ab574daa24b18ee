/*
 * Maps the rating dialog's actions onto the SurveyPresenter held in popupPresenter.c. Yes calls
 * completeSurvey, no calls submitFirstChoice and close shows the thanks screen. Each action does
 * nothing while that presenter is null, and close also needs a view from viewRef and a non-null
 * survey.
 */
package app.survey;

import com.instabug.survey.models.Survey;

public class SurveyActionsAlt implements SurveyActionListener {
    public final com.instabug.survey.ui.popup.k popupPresenter;

    @Override
    public void onCloseClicked() {
        SurveyPresenter surveyPresenter = this.popupPresenter.c;
        if (surveyPresenter != null) {
            SurveyView view = surveyPresenter.viewRef.get();
            if (view != null) {
                Survey survey = surveyPresenter.survey;
                if (survey != null) {
                    view.showSurveyThanks(survey);
                }
            }
        }
    }

    public SurveyActionsAlt(com.instabug.survey.ui.popup.k popup) {
        this.popupPresenter = popup;
    }

    @Override
    public void onNoClicked() {
        SurveyPresenter surveyPresenter = this.popupPresenter.c;
        if (surveyPresenter != null) {
            surveyPresenter.submitFirstChoice();
        }
    }

    @Override
    public void onYesClicked() {
        SurveyPresenter surveyPresenter = this.popupPresenter.c;
        if (surveyPresenter != null) {
            surveyPresenter.completeSurvey();
        }
    }
}
