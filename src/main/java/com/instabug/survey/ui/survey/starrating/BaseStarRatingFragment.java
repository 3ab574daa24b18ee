/*
 * Shows a star-rating survey question and keeps its answer in step with the rating bar. onCreate
 * reads the Question from the fragment arguments, initViews binds the question text and rating bar
 * and registers this fragment as the rating listener, and onViewCreated fills in the title and
 * restores a saved rating. Each rating change writes a whole-star answer into the question,
 * mirrors it into the host SurveyFragment's survey and enables or disables that fragment's next
 * button.
 */
package com.instabug.survey.ui.survey.starrating;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selrevel.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.ui.survey.BaseSurveyFragmentWithTouch;
import com.instabug.survey.ui.survey.SurveyFragment;

import java.util.ArrayList;

import app.survey.ui.navigation.SurveyViewContract;
import app.sdk.survey.ui.rating.OnRatingChangeListener;
import app.sdk.survey.ui.rating.StarRatingBar;

public abstract class BaseStarRatingFragment extends BaseSurveyFragmentWithTouch implements OnRatingChangeListener {

    public StarRatingBar ratingBar;


    @Override
    public int getLayout() {
        return R.layout.instabug_star_rating_question;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        questionTextView = view.findViewById(R.id.instabug_text_view_question);
        ratingBar = view.findViewById(R.id.ib_ratingbar);

        if (ratingBar != null) {
            ratingBar.setOnRatingBarChangeListener(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        Question question = this.question;
        TextView questionTextView = this.questionTextView;

        // A missing title returns before the saved rating is restored, so the bar then keeps its
        // default.
        if (questionTextView == null || question == null || question.title == null) {
            return;
        }

        questionTextView.setText(question.title);
        if (question.answer != null && !question.answer.isEmpty() && ratingBar != null) {
            // The stored answer is a whole-number string such as "3", so Float.valueOf turns it
            // back into 3.0.
            ratingBar.setRating(Float.valueOf(question.answer), false);
        }
    }

    @Override
    public void onRatingChanged(StarRatingBar StarRatingBar, float rating, boolean fromUser) {
        if (question == null) {
            return;
        }
        // Ratings below one star clear the answer; others are truncated, so 3.5 stars is stored as
        // "3" and 0.5 as null.
        question.setAnswer(rating >= 1 ? "" + (int) rating : null);
        SurveyViewContract surveyView = this.surveyView;
        if (surveyView != null) {
            Question answeredQuestion = this.question;
            // The host view is cast to SurveyFragment, so any other SurveyViewContract
            // implementation reaching this point would throw.
            SurveyFragment surveyFragment = (SurveyFragment) surveyView;
            if (surveyFragment.survey != null) {
                String answer = answeredQuestion.answer;
                // At least one star counts as an answer
                if (answer != null && Integer.parseInt(answer) >= 1) {
                    surveyFragment.setNextButtonEnabled(true);
                    ArrayList<Question> questions = surveyFragment.survey.questions;
                    if (questions != null) {
                        // The survey's own question with the same id gets the same answer, so the
                        // survey object holds it too, not only this fragment's question.
                        questions.get(surveyFragment.getQuestionIndex(answeredQuestion.id)).setAnswer(answeredQuestion.answer);
                    }
                } else {
                    surveyFragment.setNextButtonEnabled(false);
                }
            }
        }
    }

    @Override
    public String getSurveyType() {
        if (ratingBar != null) {
            // Truncates the current rating, so 4.0 gives "4".
            return (int) ratingBar.getRating() + "";
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this fragment instance across configuration changes, so its fields survive a
        // rotation.
        setRetainInstance(true);


        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("question");
        }
    }
}
