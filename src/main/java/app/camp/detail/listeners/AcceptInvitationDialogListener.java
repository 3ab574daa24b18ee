/*
 * Dialog button handler that accepts a camp invitation. It reads the camp id from the fragment's
 * arguments and asks the camp view model to set the invitation status to "accepted". It then
 * closes the alert dialog the fragment stores.
 */
package app.camp.detail.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment;
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailViewModel;

import java.util.Objects;

public final class AcceptInvitationDialogListener implements DialogInterface.OnClickListener {

    public final CampDetailFragment fragment;

    public AcceptInvitationDialogListener(CampDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CampDetailViewModel campViewModel = fragment.getCampViewModel();
        int id = fragment.getArgs().getCampId();
        // Throws NullPointerException when the fragment has no view model, before any update
        // starts.
        Objects.requireNonNull(campViewModel);
        String status = "accepted";
        // Launches the invitation update in the view model's coroutine scope
        campViewModel.updateInvitation(id, status);
        // Closes the fragment's stored dialog rather than the dialog passed to onClick.
        fragment.getAlertDialog().dismiss();
    }
}
