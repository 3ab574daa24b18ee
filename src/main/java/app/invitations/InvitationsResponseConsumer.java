/*
 * Handles the invitations quota response. A Success stores the server's invitation count on the
 * view model and starts loading contacts; an Error only ends loading. Any other response type
 * returns early and leaves isLoading unchanged.
 */
package app.invitations;

import com.selrevel.datasource.api.data.invitations.InvitationsResponse;
import com.selrevel.refactor.invitations.InvitationsViewModel;

import io.reactivex.functions.Consumer;

public final class InvitationsResponseConsumer implements Consumer {
    public final InvitationsViewModel viewModel;

    public InvitationsResponseConsumer(InvitationsViewModel invitationsViewModel) {
        this.viewModel = invitationsViewModel;
    }

    @Override
    public final void accept(Object value) {
        InvitationsViewModel invitationsViewModel = this.viewModel;
        InvitationsResponse invitationsResponse = (InvitationsResponse) value;
        if (invitationsResponse instanceof InvitationsResponse.Success) {
            // This count is later overwritten with the contact list size by
            // InvitationsContactsConsumer.
            invitationsViewModel.setInvitationCount(((InvitationsResponse.Success) invitationsResponse).getData().getAttributes().getInvitations());
            // Loads the contacts in the view model's scope.
            invitationsViewModel.getContacts();
        } else if (!(invitationsResponse instanceof InvitationsResponse.Error)) {
            return;
        }
        // Reached by both Success and Error; LiveData.setValue here must run on the main thread.
        invitationsViewModel.isLoading.setValue(Boolean.FALSE);
    }
}
