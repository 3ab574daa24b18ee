package app.invitations;

import a0.q.t.a.s.n.d1.n;

import com.selrevel.datasource.api.data.invitations.InvitationsResponse;
import com.selrevel.refactor.invitations.InvitationsViewModel;
import com.selrevel.refactor.invitations.InvitationsViewModel$getContacts$1;

import x.e.y.d;

/**
 * Handles the invitations response by setting the limit and loading contacts.
 */
public final class InvitationsResponseConsumer implements d {
    public final InvitationsViewModel viewModel;

    public InvitationsResponseConsumer(InvitationsViewModel invitationsViewModel) {
        this.viewModel = invitationsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        InvitationsViewModel invitationsViewModel = this.viewModel;
        InvitationsResponse invitationsResponse = (InvitationsResponse) obj;
        if (invitationsResponse instanceof InvitationsResponse.Success) {
            // The limit is set before the contacts load is launched.
            invitationsViewModel.invitationsLimit = ((InvitationsResponse.Success) invitationsResponse).getData().getAttributes().getInvitations();
            // Loads the contacts in the view model's scope; 3 is the default-argument mask
            n.B0(r.r.a.j(invitationsViewModel), null, null, new InvitationsViewModel$getContacts$1(invitationsViewModel, null), 3, null);
        } else if (!(invitationsResponse instanceof InvitationsResponse.Error)) {
            return;
        }
        // Reached for both Success and Error.
        invitationsViewModel.isLoading.m(Boolean.FALSE);
    }
}
