package app.invitations;

import a0.q.t.a.s.n.d1.n;

import android.view.View;

import com.selrevel.refactor.invitations.InvitationsActivity;
import com.selrevel.refactor.invitations.InvitationsViewModel;
import com.selrevel.refactor.invitations.InvitationsViewModel$sendInvitations$1;

import java.util.ArrayList;

/**
 * Starts sending invitations to the selected contacts, then closes the screen.
 */
public final class InvitationsSendClickListener implements View.OnClickListener {
    public final InvitationsActivity activity;

    public InvitationsSendClickListener(InvitationsActivity invitationsActivity) {
        this.activity = invitationsActivity;
    }

    @Override
    public final void onClick(View view) {
        InvitationsActivity invitationsActivity = this.activity;
        InvitationsViewModel viewModel = invitationsActivity.getViewModel();
        viewModel.isLoading.m(Boolean.TRUE);
        // Copying the selection first means later changes to it do not affect the send already in
        // progress.
        ArrayList selectedContacts = new ArrayList<>(viewModel.selectedContacts);
        // Launches the send coroutine in the view model's scope; 3 is the default-argument mask
        n.B0(r.r.a.j(viewModel), null, null, new InvitationsViewModel$sendInvitations$1(selectedContacts, viewModel, null), 3, null);
        // Closes right after launching, without waiting for the send to finish.
        invitationsActivity.closeScreen();
    }
}
