/*
 * Send button handler: marks the view model as loading, copies the selected phone numbers into a
 * new ArrayList, passes them to sendInvitations and then navigates to the landing screen.
 */
package app.invitations;


import android.view.View;

import com.selrevel.refactor.invitations.InvitationsActivity;
import com.selrevel.refactor.invitations.InvitationsViewModel;

import java.util.ArrayList;

public final class InvitationsSendClickListener implements View.OnClickListener {
    public final InvitationsActivity activity;

    public InvitationsSendClickListener(InvitationsActivity invitationsActivity) {
        this.activity = invitationsActivity;
    }

    @Override
    public final void onClick(View view) {
        InvitationsActivity invitationsActivity = this.activity;
        InvitationsViewModel viewModel = invitationsActivity.getViewModel();
        viewModel.isLoading.setValue(Boolean.TRUE);
        // The copy gives sendInvitations a list that later changes to the selection cannot affect.
        ArrayList selectedContacts = new ArrayList<>(viewModel.getSelectedPhones());
        // Launches the send coroutine in the view model's scope.
        viewModel.sendInvitations(selectedContacts);
        // Runs right after the send is started, without waiting for its result.
        invitationsActivity.openLanding();
    }
}
