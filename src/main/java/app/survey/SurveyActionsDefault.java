/*
 * Maps the rating dialog's actions onto the SurveyPresenter held in popupPresenter.c. Yes calls
 * handleNextStep, no calls submitThirdChoice and close asks the view to dismiss the survey. Each
 * action does nothing while that presenter is null, and close also needs a view from viewRef and a
 * non-null survey.
 */
package app.survey;

import com.instabug.survey.models.Survey;

public class SurveyActionsDefault implements SurveyActionListener {
    public final com.instabug.survey.ui.popup.k popupPresenter;

    @Override
    public void onCloseClicked() {
        SurveyPresenter surveyPresenter = this.popupPresenter.c;
        if (surveyPresenter != null) {
            SurveyView view = surveyPresenter.viewRef.get();
            if (view != null) {
                Survey survey = surveyPresenter.survey;
                if (survey != null) {
                    view.dismissSurvey(survey);
                }
            }
        }
    }

    public SurveyActionsDefault(com.instabug.survey.ui.popup.k popup) {
        this.popupPresenter = popup;
    }

    @Override
    public void onNoClicked() {
        SurveyPresenter surveyPresenter = this.popupPresenter.c;
        if (surveyPresenter != null) {
            surveyPresenter.submitThirdChoice();
        }
    }

    @Override
    public void onYesClicked() {
        SurveyPresenter surveyPresenter = this.popupPresenter.c;
        if (surveyPresenter != null) {
            surveyPresenter.handleNextStep();
        }
    }
}
