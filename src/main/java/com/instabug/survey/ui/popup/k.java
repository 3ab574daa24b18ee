package com.instabug.survey.ui.popup;

import com.instabug.survey.models.Question;
import com.selrevel.R;

import app.survey.RatingDialog;
import app.survey.SurveyActionsAlt;
import app.survey.SurveyActionsDefault;

/**
 * The store-rating popup: "do you like the app?" with its two answers (SurveyActionsDefault), then,
 * after a yes, the question whether to rate it in the store (SurveyActionsAlt).
 */
public class k extends h {

    @Override
    public void showFirstStep() {
        Question question = survey.questions.get(0);
        show(question.title, (String) question.d.get(0), (String) question.d.get(1), new SurveyActionsDefault(this));
    }

    @Override
    public void showChoiceQuestion(String title, String question, String firstOption, String secondOption) {
        show(question, firstOption, secondOption, new SurveyActionsAlt(this));
    }

    private void show(String question, String yes, String no, app.survey.SurveyActionListener listener) {
        if (getActivity() == null) {
            return;
        }
        RatingDialog dialog = new RatingDialog(getActivity());
        dialog.layoutResId = R.layout.instabug_dialog_rating;
        dialog.questionText = question;
        dialog.positiveText = yes;
        dialog.negativeText = no;
        dialog.actionListener = listener;
        dialog.show();
    }
}
