/*
 * Reuses the multiple-choice page to show only the survey's first question, taken from the
 * "survey" argument, and marks the activity as partial once the views are found. A tap writes the
 * option to that first question and hands the whole survey to showSurveyFragment instead of going
 * to a SurveyFragment.
 */
package com.instabug.survey.ui.survey.mcq.partial;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.survey.mcq.McqFragment;

/**
 * Collapsed page of a survey opening on a multiple-choice question: the chosen option is written
 * to the survey's first question, then the full survey opens.
 */
public class PartialMcqFragment extends McqFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getSerializable("survey") != null) {
            survey = (Survey) getArguments().getSerializable("survey");
        }
        if (survey != null && !survey.questions.isEmpty()) {
            // This runs after super.onCreate, so it overrides any "question" argument; an empty
            // survey leaves question as the superclass set it.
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
    public void onOptionClick(View view, String optionText) {
        if (survey == null || survey.questions.isEmpty()) {
            return;
        }
        survey.questions.get(0).setAnswer(optionText);
        showSurveyFragment(survey, false);
    }
}
