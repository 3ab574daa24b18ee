/*
 * Screens the survey presenter switches between; most take the whole Survey, while the
 * choice-question methods take a title, a question and two option strings.
 */
package app.survey;

import app.ui.presenter.Screen;

import com.instabug.survey.models.Survey;

public interface SurveyView extends Screen {
    void dismissSurvey(Survey survey);

    void showChoiceQuestion(String title, String question, String firstOption, String secondOption);

    void showFirstQuestion(Survey survey);

    void showQuestionPage(Survey survey);

    void showSurveyAfterRating(Survey survey);

    void showSurveyFinished(Survey survey);

    void showSurveyThanks(Survey survey);

    void showTwoChoiceQuestion(String title, String question, String firstOption, String secondOption);
}
