/*
 * Reuses the score page to show only the survey's first question, taken from the "survey"
 * argument, and marks the activity as partial. A chosen score is written as text to that first
 * question (a tap on 9 stores "9"). The whole survey then goes to showSurveyFragment rather than
 * to a SurveyFragment.
 */
package com.instabug.survey.ui.survey.nps.partial;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.survey.nps.NpsFragment;

/**
 * Collapsed page of a survey opening on a score question: the chosen score is written to the
 * survey's first question, then the full survey opens.
 */
public class PartialNpsFragment extends NpsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getSerializable("survey") != null) {
            survey = (Survey) getArguments().getSerializable("survey");
        }
        if (survey != null && !survey.questions.isEmpty()) {
            // This runs after super.onCreate, so it overrides any "question" argument.
            question = survey.questions.get(0);
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        if (getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).setPartial(true);
        }
    }

    @Override
    public void onScoreChosen(int score) {
        // Without a survey or its first question, the tap does nothing.
        if (survey == null || survey.questions.isEmpty()) {
            return;
        }
        survey.questions.get(0).setAnswer(String.valueOf(score));
        showSurveyFragment(survey, false);
    }
}
