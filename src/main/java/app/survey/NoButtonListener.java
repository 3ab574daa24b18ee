/*
 * Dismisses the dialog first and then reports onNoClicked, so the listener runs with the dialog
 * already closing; a null listener leaves only the dismissal.
 */
package app.survey;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class NoButtonListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final SurveyActionListener listener;

    public NoButtonListener(AlertDialog dialog, SurveyActionListener surveyActionListener) {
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
