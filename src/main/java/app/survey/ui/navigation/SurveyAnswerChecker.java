/*
 * Presenter helper that reports whether a survey question has a non-empty answer.
 */
package app.survey.ui.navigation;

import android.text.TextUtils;

import com.instabug.survey.models.Survey;

import app.capture.util.SdkUtils;
import app.ui.presenter.BasePresenter;

public class SurveyAnswerChecker extends BasePresenter {
    public Survey survey;

    public SurveyAnswerChecker(SurveyView view, Survey survey) {
        super(view);
        this.survey = survey;
    }

    /**
     * Works only on the survey passed in, not the stored field. For example, when c is 2 and j is
     * true, any position becomes 1 and questions[1].answer is the one tested.
     */
    public boolean isQuestionAnswered(Survey survey, int position) {
        boolean isAnnouncement = survey.c == 2;

        // announcements check a fixed question, depending on the welcome page flag
        if (isAnnouncement) {
            if (survey.j) {
                position = 1;
            } else {
                position = 2;
            }
        }
        // An index past the list yields false; a negative index throws inside the try below, is
        // reported as non-fatal, and also yields false.
        if (position >= survey.questions.size()) {
            return false;
        }


        boolean questionAnswered = false;
        try {
            questionAnswered = !TextUtils.isEmpty(survey.questions.get(position).answer);
        } catch (Exception e) {
            SdkUtils.reportNonFatalError(e, "Error while getting question from survey questions list", 0);
        }

        return questionAnswered;
    }
}
