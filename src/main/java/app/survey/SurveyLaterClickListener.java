/*
 * Dialog button handler that calls handleNextStep on the SurveyPresenter read from popup's field
 * c. It does nothing when that presenter is null, and it ignores the button index.
 */
package app.survey;

import android.content.DialogInterface;

public final class SurveyLaterClickListener implements DialogInterface.OnClickListener {
    public final com.instabug.survey.ui.popup.l popup;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        com.instabug.survey.ui.popup.h basePopup = this.popup;
        int popupState = com.instabug.survey.ui.popup.l.e;
        SurveyPresenter surveyPresenter = basePopup.c;
        if (surveyPresenter != null) {
            surveyPresenter.handleNextStep();
        }
    }

    public SurveyLaterClickListener(com.instabug.survey.ui.popup.l popup) {
        this.popup = popup;
    }
}
