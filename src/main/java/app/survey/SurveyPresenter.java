/*
 * Drives a two-entry rating survey: each action records a chosen option on one of the survey's
 * questions and tells the SurveyView which screen to show next. When survey.j is true, the
 * constructor requests Play in-app review info at once, and handleNextStep later launches the
 * review flow if reviewInfo is set. Answers are taken from the questions' d lists by position.
 * Each screen change is skipped whenever viewRef yields null.
 */
package app.survey;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.play.core.review.ReviewInfo;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.media2.CoreUtils;
import survey.prefs.ReviewConfig;
import app.survey.review.ReviewFailureListener;
import app.survey.review.ReviewSuccessListener;
import app.survey.review.VoidFailureListener;
import app.survey.review.VoidSuccessListener;
import app.ui.presenter.BasePresenter;

/**
 * Steps a survey through its screens using the entries in survey.questions and their d lists. The survey
 * must be non-null.
 */
public class SurveyPresenter extends BasePresenter<SurveyView> {

    /**
     * Starts null; handleNextStep launches the review flow only when it is non-null.
     */
    public ReviewInfo reviewInfo = null;
    public Survey survey;

    /**
     * When survey.j is true the view must be an InstabugBaseFragment, since it is cast. The
     * request is made only while that fragment is attached to an activity.
     */
    public SurveyPresenter(SurveyView view, Survey survey) {
        super(view);
        this.survey = survey;

        if (survey.j) {
            Fragment instabugFragment = (InstabugBaseFragment) view;
            if (instabugFragment.getActivity() != null) {
                final FragmentActivity activity = instabugFragment.getActivity();
                final PresenterHolder holder = new PresenterHolder(this);
                try {
                    // Errors thrown while creating the request are logged. Failures reported later
                    // go to the failure listener on the main thread.
                    Task<ReviewInfo> request = ReviewManagerFactory.create(activity).requestReviewFlow();
                    request.addOnSuccessListener(new ReviewSuccessListener(holder));
                    ReviewFailureListener failureListener = new ReviewFailureListener(holder);
                    request.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
                } catch (Exception e) {
                    CoreUtils.logErrorWithThrowable("IBG-Surveys", "GooglePlay in-app review request failed due to error: ", e);
                }
            }
        }
    }

    /**
     * Does nothing unless there are two entries, the first with at least two d items and the
     * second with at least two. It then passes item 1 of the second entry's list.
     */
    public void submitFirstChoice() {
        Survey survey = this.survey;
        if (survey.questions != null && survey.questions.size() >= 2 && survey.questions.get(0).d != null && survey.questions.get(0).d.size() >= 2 && survey.questions.get(1).d != null && survey.questions.get(1).d.size() >= 2) {
            // For example, with second-entry items [a, b] the answer becomes b and the first
            // question screen is shown.
            survey.questions.get(1).setAnswer((String) survey.questions.get(1).d.get(1));
            SurveyView view = this.viewRef.get();
            if (view != null) {
                view.showFirstQuestion(this.survey);
            }
        }
    }

    /**
     * Records item 0 of the first entry, then branches. With the rating flow off it shows the
     * question page. With it on and survey.j false, it asks the second entry as a choice question.
     * With survey.j true, it shows the thanks screen and launches the review. Assumes questions
     * holds at least one entry.
     */
    public void handleNextStep() {
        ArrayList arrayList = this.survey.questions.get(0).d;
        if (arrayList != null && !arrayList.isEmpty()) {
            this.survey.questions.get(0).setAnswer((String) arrayList.get(0));
        }

        if (!ReviewConfig.isRatingFlowEnabled()) {
            List<Question> questions = this.survey.questions;
            if (questions != null && !questions.isEmpty() && questions.get(0).d != null && !questions.get(0).d.isEmpty()) {
                questions.get(0).setAnswer((String) questions.get(0).d.get(0));
                SurveyView view = this.viewRef.get();
                if (view != null) {
                    view.showQuestionPage(this.survey);
                }
            }
            return;
        }

        Survey survey = this.survey;
        if (!survey.j) {
            if (survey.questions == null || survey.questions.size() < 2) {
                return;
            }
            Question question = survey.questions.get(1);
            SurveyView view = this.viewRef.get();
            // The choice question uses the second entry's title, with its first two items as the
            // options; fewer than two items shows nothing.
            if (view != null && question != null && question.d != null && question.d.size() >= 2) {
                view.showChoiceQuestion(null, question.title, (String) question.d.get(0),
                        (String) question.d.get(1));
            }
            return;
        }

        SurveyView view = this.viewRef.get();
        if (view != null && this.survey != null) {
            view.showSurveyThanks(this.survey);
        }

        SurveyView surveyView = viewRef.get();
        // The launch needs a live view, a reviewInfo, and a host cast to Fragment that is attached
        // to an activity.
        if (surveyView != null && reviewInfo != null && surveyView.getHost() != null && ((Fragment) surveyView.getHost()).getActivity() != null) {
            FragmentActivity activity = ((Fragment) surveyView.getHost()).getActivity();
            ReviewInfo reviewManager = this.reviewInfo;
            final ReviewFlowState success = new ReviewFlowState();
            try {
                Task<Void> task = ReviewManagerFactory.create(activity).launchReviewFlow(activity, reviewManager);
                task.addOnSuccessListener(new VoidSuccessListener(success));
                VoidFailureListener vfl = new VoidFailureListener(success);
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD, vfl);
            } catch (Exception e) {
                CoreUtils.logErrorWithThrowable("IBG-Surveys", "GooglePlay in-app review request failed due to error: ", e);
            }
        }
    }

    /**
     * When there are two or more entries and the first has items, sets the second entry's answer
     * to its item 0, then calls survey.e() and shows the finished screen. If that second entry has
     * no items, it returns before either step. With fewer than two entries it skips the answer but
     * still finishes.
     */
    public void completeSurvey() {
        Survey survey = this.survey;
        if (survey.questions != null &&
                survey.questions.size() >= 2 &&
                survey.questions.get(0).d != null &&
                !survey.questions.get(0).d.isEmpty()) {
            if (survey.questions.get(1).d == null || survey.questions.get(1).d.size() == 0) {
                return;
            }
            survey.questions.get(1).setAnswer((String) survey.questions.get(1).d.get(0));
        }

        survey.e();

        SurveyView view = viewRef.get();
        if (view != null) {
            view.showSurveyFinished(this.survey);
        }
    }


    /**
     * Needs a first entry with at least two items. It records item 1 (for example, [yes, no] gives
     * no) and shows the after-rating screen.
     */
    public void submitThirdChoice() {
        ArrayList<Question> questions = this.survey.questions;
        if (questions == null || questions.isEmpty()) {
            return;
        }

        Question question = this.survey.questions.get(0);
        if (question == null ||
                question.d == null ||
                question.d.size() < 2) {
            return;
        }

        question.setAnswer((String) question.d.get(1));
        SurveyView view = this.viewRef.get();
        if (view != null) {
            view.showSurveyAfterRating(this.survey);
        }
    }
}
