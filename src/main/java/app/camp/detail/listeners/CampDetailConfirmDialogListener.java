/*
 * Positive-button handler that asks the users view model to change the signed-in user's role in
 * the camp, then dismisses the alert dialog the fragment stores.
 */
package app.camp.detail.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment;
import com.selrevel.ui.base.ApplicationState;

public final class CampDetailConfirmDialogListener implements DialogInterface.OnClickListener {

    public final CampDetailFragment fragment;

    public CampDetailConfirmDialogListener(CampDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The user id comes from the app-wide preferences; 3 and 0 are passed through unchanged.
        fragment.getUsersCampViewModel().changeRoleInCamp(
                ApplicationState.getInstance().getPreferences().getUser().getUserId(),
                3,
                0
        );
        fragment.getAlertDialog().dismiss();
    }
}
