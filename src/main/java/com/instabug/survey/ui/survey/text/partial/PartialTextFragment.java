/*
 * Shows a text question as a compact, read-only entry point: tapping the answer field opens the
 * full survey instead of allowing typing, and a survey that should open directly skips straight to
 * it. The Survey comes from the "survey" argument.
 */
package com.instabug.survey.ui.survey.text.partial;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.selrevel.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.survey.text.BaseTextFragment;

public class PartialTextFragment extends BaseTextFragment {

    public static final int DEFAULT_VALUE = 0;


    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        if (getActivity() != null && getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).setPartial(true);
        }
        EditText answerEditText = this.answerEditText;

        if (answerEditText == null || closeButton == null) {
            return;
        }

        // Not focusable, so a tap reaches the click listener below rather than starting text
        // entry.
        answerEditText.setFocusable(false);
        closeButton.setOnClickListener(this);
        answerEditText.setOnClickListener(this);

        if (surveyShadow != null) {
            surveyShadow.setVisibility(View.VISIBLE);
        }
        // Runs during view setup, so the full survey is opened as soon as the views are bound.
        if (survey != null && survey.shouldOpenDirectly()) {
            showSurveyFragment(survey, true);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            survey = (Survey) getArguments().getSerializable("survey");
        }
    }

    @Override
    public void onClick(View v) {
        // Without a survey every click is ignored, including the close button's.
        if (survey == null) {
            return;
        }
        if (v.getId() == R.id.instabug_edit_text_answer) {
            showSurveyFragment(survey, true);
        } else {
            super.onClick(v);
        }
    }
}
