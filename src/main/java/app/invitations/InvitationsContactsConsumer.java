/*
 * Receives the loaded contacts list and stores it on the invitations view model: its size goes
 * into both contactsCount and the invitation count, and the list itself is published through the
 * contacts LiveData.
 */
package app.invitations;

import com.selrevel.refactor.invitations.InvitationsViewModel;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

public final class InvitationsContactsConsumer implements Consumer {
    public final InvitationsViewModel viewModel;

    public InvitationsContactsConsumer(InvitationsViewModel invitationsViewModel) {
        this.viewModel = invitationsViewModel;
    }

    @Override
    public final void accept(Object value) {
        InvitationsViewModel invitationsViewModel = this.viewModel;
        ArrayList contacts = (ArrayList) value;
        invitationsViewModel.contactsCount = contacts.size();
        invitationsViewModel.setInvitationCount(contacts.size());
        // Published last, so observers of contacts already see both counts updated;
        // LiveData.setValue must run on the main thread.
        invitationsViewModel.contacts.setValue(contacts);
    }
}
