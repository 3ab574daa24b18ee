/*
 * Forwards a click to onCloseClicked and does nothing when the listener is null; unlike the yes
 * and no handlers, it does not dismiss any dialog.
 */
package app.survey;

import android.view.View;

public class CloseButtonListener implements View.OnClickListener {
    public final SurveyActionListener listener;

    public CloseButtonListener(SurveyActionListener surveyActionListener) {
        this.listener = surveyActionListener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        SurveyActionListener surveyActionListener = this.listener;
        if (surveyActionListener != null) {
            surveyActionListener.onCloseClicked();
        }
    }
}
