/*
 * Shows a score question as a row of eleven buttons, 0 through 10, and records the tapped score as
 * the question's answer in text form. onViewCreated rebuilds the row from the question and colours
 * the button whose score matches an answer already stored. Each button calls onScoreChosen with
 * its own score. That method writes the answer and, inside a SurveyFragment, copies it to the
 * survey's question with the same id and enables the next button.
 */
package com.instabug.survey.ui.survey.nps;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.instabug.survey.models.Question;
import com.instabug.survey.ui.survey.BaseSurveyFragmentWithTouch;
import com.instabug.survey.ui.survey.SurveyFragment;
import com.selrevel.R;

import app.core.FeatureFlags;

/** A score question (0 to 10): the chosen score is its answer. */
public class NpsFragment extends BaseSurveyFragmentWithTouch {
    public static final int MAX_SCORE = 10;

    public LinearLayout scoresRow;

    @Override
    public int getLayout() {
        return R.layout.instabug_survey_nps_question;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getSerializable("question") != null) {
            question = (Question) getArguments().getSerializable("question");
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        questionTextView = view.findViewById(R.id.instabug_text_view_question);
        scoresRow = view.findViewById(R.id.instabug_survey_nps_scores);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (question == null || scoresRow == null) {
            return;
        }
        if (questionTextView != null && question.title != null) {
            questionTextView.setText(question.title);
        }
        // The row is cleared first so that a recreated view does not add a second set of buttons.
        scoresRow.removeAllViews();
        // The bound is inclusive, so with MAX_SCORE at 10 the loop makes 11 buttons. A width of 0
        // with weight 1 makes them share the row equally.
        for (int score = 0; score <= MAX_SCORE; score++) {
            Button button = new Button(view.getContext());
            button.setText(String.valueOf(score));
            button.setTag(score);
            // The check compares text, so an answer of "7" colours only the button for 7.
            if (String.valueOf(score).equals(question.answer)) {
                button.setTextColor(FeatureFlags.getPrimaryColor());
            }
            // A final copy is needed for the lambda, because the loop variable keeps changing.
            final int chosen = score;
            button.setOnClickListener(v -> onScoreChosen(chosen));
            scoresRow.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void onScoreChosen(int score) {
        // When the buttons call this, question is set, because onViewCreated returns before
        // building them if question is null.
        question.setAnswer(String.valueOf(score));
        if (surveyView instanceof SurveyFragment) {
            SurveyFragment surveyFragment = (SurveyFragment) surveyView;
            // An id of -1, meaning no matching question in the survey, skips the copy but still
            // enables the button.
            int index = surveyFragment.getQuestionIndex(question.id);
            if (surveyFragment.survey != null && index >= 0) {
                surveyFragment.survey.questions.get(index).setAnswer(question.answer);
            }
            surveyFragment.setNextButtonEnabled(true);
        }
    }

    @Override
    public String getSurveyType() {
        return question == null ? null : question.answer;
    }
}
