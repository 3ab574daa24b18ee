/*
 * Rebuilds the contacts list UI on each contacts change. It reads the list and the invitation
 * count back from the view model rather than using the observed value, builds a new
 * InviteContactsAdapter from them, and attaches it to the binding's list with a new vertical
 * LinearLayoutManager. The item view cache is then sized to the view model's contactsCount, which
 * InvitationsContactsConsumer sets together with the list.
 */
package app.invitations;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.refactor.invitations.InvitationsActivity;
import com.selrevel.refactor.invitations.InvitationsViewModel;

import java.util.ArrayList;

import app.databinding.InvitationsBinding;
import app.post.adapter.InviteContactsAdapter;

public final class InvitationsContactsObserver implements Observer {
    public final InvitationsActivity activity;

    public InvitationsContactsObserver(InvitationsActivity invitationsActivity) {
        this.activity = invitationsActivity;
    }

    @Override
    public final void onChanged(Object value) {
        InvitationsActivity invitationsActivity = this.activity;
        ArrayList contacts = (ArrayList) invitationsActivity.getViewModel().contacts.getValue();
        // When the list arrives through InvitationsContactsConsumer, this count was just set to
        // the list size, so 12 contacts give the adapter a limit of 12.
        int invitationsLimit = invitationsActivity.getViewModel().getInvitationCount();
        invitationsActivity.contactsAdapter = new InviteContactsAdapter(contacts, invitationsActivity, invitationsLimit);
        InvitationsBinding binding = invitationsActivity.binding;
        RecyclerView contactsList = binding.invitationsList;
        Context context = contactsList.getContext();
        contactsList.setLayoutManager(new LinearLayoutManager(context));
        // Declares that content changes do not alter the RecyclerView's own size, so adapter
        // updates skip relayout of the list itself.
        contactsList.setHasFixedSize(true);
        contactsList.setAdapter(invitationsActivity.contactsAdapter);
        InvitationsBinding currentBinding = invitationsActivity.binding;
        InvitationsViewModel viewModel = currentBinding.mViewModel;
        // mViewModel is the binding's variable and is null if it was never bound; then the cache
        // size keeps its default.
        if (viewModel != null) {
            // Caching one view per contact keeps scrolled-off rows built instead of rebinding
            // them, for example 12 views for 12 contacts.
            currentBinding.invitationsList.setItemViewCacheSize(viewModel.contactsCount);
        }
    }
}
