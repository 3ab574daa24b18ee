/*
 * Shows a free-text survey question and copies each edit of the answer into the question and its
 * survey. onCreate reads the Question from the arguments, initViews sizes the answer field, and
 * onViewCreated shows the title and hint, restores a saved answer and posts a delayed focus
 * request. afterTextChanged keeps the answer and the host SurveyFragment's next button in sync,
 * and onDestroyView detaches this watcher and cancels the pending focus request.
 */
package com.instabug.survey.ui.survey.text;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrevel.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.survey.BaseSurveyFragmentWithTouch;
import com.instabug.survey.ui.survey.SurveyFragment;

import java.util.ArrayList;

import app.survey.ui.navigation.SurveyViewContract;
import app.sdk.survey.ui.pages.text.FocusRunnable;

public abstract class BaseTextFragment extends BaseSurveyFragmentWithTouch implements TextWatcher {

    public EditText answerEditText;

    /**
     * Pending focus request posted in onViewCreated; kept so onDestroyView can cancel it.
     */
    public Runnable focusRunnable;


    @Override
    public int getLayout() {
        return R.layout.instabug_dialog_text_survey;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        questionTextView = (TextView) view.findViewById(R.id.instabug_text_view_question);
        answerEditText = (EditText) view.findViewById(R.id.instabug_edit_text_answer);
        if (answerEditText != null) {
            // Height comes from a dimension resource, while the bottom margin below is a raw 10
            // pixels; the cast assumes a RelativeLayout parent.
            answerEditText.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.question_answer_text_height);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) answerEditText.getLayoutParams();
            lp.bottomMargin = 10;
            limitQuestionLines();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        view.setFocusableInTouchMode(true);

        Question question = this.question;
        if (question == null) {
            return;
        }

        final EditText answerEditText = this.answerEditText;
        TextView questionTextView = this.questionTextView;

        if (questionTextView == null || answerEditText == null) {
            return;
        }

        String questionTitle = question.title;
        if (questionTitle != null) {
            questionTextView.setText(questionTitle);
        }

        answerEditText.setHint(getLocalizedString(R.string.instabug_str_hint_enter_your_answer));
        focusRunnable = new FocusRunnable(this, answerEditText);
        // Focus is requested 200 ms after the view is created rather than at once.
        answerEditText.postDelayed(focusRunnable, 200);
        // A saved answer is put back into the field after the hint is set, so returning to the
        // question shows what was typed.
        if (question.answer != null && !question.answer.isEmpty() && this.answerEditText != null) {
            this.answerEditText.setText(question.answer);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (answerEditText != null) {
            answerEditText.removeTextChangedListener(this);
            if (focusRunnable != null) {
                // Cancelling the posted runnable keeps it from running against a view that is
                // gone; the field references are cleared only when a runnable had been created.
                this.answerEditText.removeCallbacks(focusRunnable);
                this.focusRunnable = null;
                this.answerEditText = null;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        Question question = this.question;

        if (question == null) {
            return;
        }
        // Stores the raw text, spaces included; the blank check below trims only to decide the
        // button state.
        question.setAnswer(s.toString());

        SurveyViewContract surveyView = this.surveyView;
        if (surveyView != null) {
            Question answeredQuestion = this.question;
            SurveyFragment surveyFragment = (SurveyFragment) surveyView;
            Survey survey = surveyFragment.survey;
            if (survey != null) {
                ArrayList<Question> questions = survey.questions;
                if (questions != null) {
                    // Copy the answer into the survey and update the next button
                    questions.get(surveyFragment.getQuestionIndex(answeredQuestion.id)).setAnswer(answeredQuestion.answer);
                    String answer = answeredQuestion.answer;
                    boolean isEmpty = answer == null || answer.trim().isEmpty();
                    // With validation skipped the next button is left as it is; otherwise "  "
                    // trims to empty and disables it, while " ok " enables it.
                    if (!surveyFragment.survey.skipsAnswerValidation()) {
                        surveyFragment.setNextButtonEnabled(!isEmpty);
                    }
                }
            }
        }
    }

    @Override
    public String getSurveyType() {
        // Returns the untrimmed text, such as " hi ", and null for empty or whitespace-only input.
        if (answerEditText != null && !answerEditText.getText().toString().trim().equals("")) {
            return answerEditText.getText().toString();
        }
        return null;
    }

    public void focusAndShowKeyboard() {
        if (getActivity() == null || answerEditText == null) {
            return;
        }
        answerEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard as an implicit show rather than a forced one.
        imm.showSoftInput(answerEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so the question read below is kept.
        setRetainInstance(true);


        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("question");
        }
    }

    @Override
    public void onDestroy() {
        if (surveyView != null) {
            // Drops the survey view reference before the fragment is destroyed.
            surveyView = null;
        }
        super.onDestroy();
    }
}
