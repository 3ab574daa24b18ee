/*
 * Dismisses the dialog, then reports onYesClicked when a listener is set; a null listener leaves
 * only the dismissal.
 */
package app.survey;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class YesButtonListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final SurveyActionListener listener;

    public YesButtonListener(AlertDialog dialog, SurveyActionListener surveyActionListener) {
        this.dialog = dialog;
        this.listener = surveyActionListener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
        SurveyActionListener surveyActionListener = this.listener;
        if (surveyActionListener != null) {
            surveyActionListener.onYesClicked();
        }
    }
}
