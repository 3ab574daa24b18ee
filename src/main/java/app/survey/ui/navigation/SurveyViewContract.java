/*
 * Empty interface with no members, so implementing it adds no methods.
 */
package app.survey.ui.navigation;

public interface SurveyViewContract {
    }
