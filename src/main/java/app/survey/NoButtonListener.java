package app.survey;

import android.view.View;

import app.dialog.AlertDialogCompat;

/**
 * Dismisses the dialog before reporting onNoClicked. The dialog closes even when no listener is
 * set.
 */
public class NoButtonListener implements View.OnClickListener {
    public final AlertDialogCompat dialog;
    public final SurveyActionListener listener;

    public NoButtonListener(AlertDialogCompat dialog, SurveyActionListener surveyActionListener) {
        this.dialog = dialog;
        this.listener = surveyActionListener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
        SurveyActionListener surveyActionListener = this.listener;
        if (surveyActionListener != null) {
            surveyActionListener.onNoClicked();
        }
    }
}
