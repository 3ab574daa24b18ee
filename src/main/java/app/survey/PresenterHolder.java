/*
 * Final wrapper around a SurveyPresenter, handed to the review-request listeners that
 * SurveyPresenter creates.
 */
package app.survey;

public class PresenterHolder {
    public final SurveyPresenter presenter;

    public PresenterHolder(SurveyPresenter surveyPresenter) {
        this.presenter = surveyPresenter;
    }
}
