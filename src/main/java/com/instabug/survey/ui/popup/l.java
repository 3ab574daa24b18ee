package com.instabug.survey.ui.popup;

import androidx.appcompat.app.AlertDialog;

import com.instabug.survey.models.Question;

import app.survey.SurveyCancelClickListener;
import app.survey.SurveyConfirmClickListener;
import app.survey.SurveyLaterClickListener;
import app.survey.SurveyRetryClickListener;

/**
 * The store-rating popup as plain dialogs, for a survey the user may not dismiss (the illustrated
 * form, k, has a close button): "do you like the app?" with its two answers, then, after a yes,
 * whether to rate it in the store. Only the answers close a dialog.
 */
public class l extends h {
    /** The dialogs' theme (0: the activity's own). */
    public static int e = 0;

    @Override
    public void showFirstStep() {
        Question question = survey.questions.get(0);
        show(question.title, (String) question.d.get(0), (String) question.d.get(1), true);
    }

    @Override
    public void showChoiceQuestion(String title, String question, String firstOption, String secondOption) {
        show(question, firstOption, secondOption, false);
    }

    private void show(String question, String yes, String no, boolean first) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        new AlertDialog.Builder(getActivity(), e)
                .setMessage(question)
                .setPositiveButton(yes, first ? new SurveyLaterClickListener(this) : new SurveyRetryClickListener(this))
                .setNegativeButton(no, first ? new SurveyConfirmClickListener(this) : new SurveyCancelClickListener(this))
                .setCancelable(false)
                .show();
    }
}
