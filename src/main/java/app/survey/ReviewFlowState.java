/*
 * Empty marker that SurveyPresenter passes to both review-launch listeners.
 */
package app.survey;

public class ReviewFlowState {
}
