package app.bugreport.ui;

import android.content.DialogInterface;

import com.instabug.bug.view.reporting.ReportingContainerActivity;

/**
 * Dismisses the dialog, calls back the {@link ReportingContainerActivity}
 * and clears the activity's stored reference.
 */
public final class ReportingDismissListener implements DialogInterface.OnClickListener {

    public final ReportingContainerActivity activity;

    /**
     * @param activity the activity to call back once the dialog is dismissed.
     */
    public ReportingDismissListener(ReportingContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // s0 runs once the dialog is already dismissed but while d_3 is still set; d_3 is nulled
        // last.
        activity.discardReport();
        activity.discardDialog = null;
    }
}
