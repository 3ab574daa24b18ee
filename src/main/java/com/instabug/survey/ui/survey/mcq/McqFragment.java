/*
 * Shows one multiple-choice question as a list of options and records the tapped option as the
 * question's answer. The question comes from the "question" argument. initViews only looks up the
 * views, and onViewCreated fills them and builds an McqAdapter with this fragment as its listener,
 * so a tap comes back to onOptionClick. That method stores the answer and, when the page sits
 * inside a SurveyFragment, also writes it to the survey's matching question and enables the next
 * button.
 */
package com.instabug.survey.ui.survey.mcq;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.instabug.survey.models.Question;
import com.instabug.survey.ui.survey.BaseSurveyFragmentWithTouch;
import com.instabug.survey.ui.survey.SurveyFragment;
import com.selrevel.R;

import survey.mcq.McqAdapter;
import survey.mcq.McqOptionListener;

/** The full survey's page for a multiple-choice question: the chosen option is its answer. */
public class McqFragment extends BaseSurveyFragmentWithTouch implements McqOptionListener {
    public ListView optionsList;
    public McqAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.instabug_survey_mcq_question;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no such argument, question keeps whatever value it already had.
        if (getArguments() != null && getArguments().getSerializable("question") != null) {
            question = (Question) getArguments().getSerializable("question");
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        questionTextView = view.findViewById(R.id.instabug_text_view_question);
        optionsList = view.findViewById(R.id.instabug_survey_mcq_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a question or an activity, neither the title nor the option list is filled.
        if (question == null || getActivity() == null) {
            return;
        }
        TextView title = questionTextView;
        if (title != null && question.title != null) {
            title.setText(question.title);
        }
        adapter = new McqAdapter(getActivity(), question, this);
        optionsList.setAdapter(adapter);
    }

    @Override
    public void onOptionClick(View view, String optionText) {
        if (question == null) {
            return;
        }
        // The survey's question is found by id through getQuestionIndex, so the answer reaches the
        // survey that submit stores whether or not it is the same object as this page's question.
        // An id missing from the survey (-1) skips that write but still enables the button.
        question.setAnswer(optionText);
        if (surveyView instanceof SurveyFragment) {
            SurveyFragment surveyFragment = (SurveyFragment) surveyView;
            int index = surveyFragment.getQuestionIndex(question.id);
            if (surveyFragment.survey != null && index >= 0) {
                surveyFragment.survey.questions.get(index).setAnswer(optionText);
            }
            surveyFragment.setNextButtonEnabled(true);
        }
    }

    @Override
    public String getSurveyType() {
        // Here getSurveyType returns the chosen answer, or null while no question is set.
        return question == null ? null : question.answer;
    }
}
