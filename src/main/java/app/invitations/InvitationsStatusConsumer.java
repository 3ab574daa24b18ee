/*
 * Ends the loading state when an invitations response arrives: Success and Error both set
 * isLoading to FALSE, and nothing else in the response is read. Any other response type leaves
 * isLoading as it was.
 */
package app.invitations;

import com.selrevel.datasource.api.data.invitations.InvitationsResponse;
import com.selrevel.refactor.invitations.InvitationsViewModel;

import io.reactivex.functions.Consumer;

public final class InvitationsStatusConsumer implements Consumer {
    public final InvitationsViewModel viewModel;

    public InvitationsStatusConsumer(InvitationsViewModel invitationsViewModel) {
        this.viewModel = invitationsViewModel;
    }

    @Override
    public final void accept(Object value) {
        InvitationsViewModel invitationsViewModel = this.viewModel;
        InvitationsResponse invitationsResponse = (InvitationsResponse) value;
        if (invitationsResponse instanceof InvitationsResponse.Success || invitationsResponse instanceof InvitationsResponse.Error) {
            // LiveData.setValue must be called on the main thread, so this consumer has to receive
            // results there.
            invitationsViewModel.isLoading.setValue(Boolean.FALSE);
        }
    }
}
