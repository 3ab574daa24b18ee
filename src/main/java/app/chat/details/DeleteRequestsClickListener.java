/*
 * Handles a dialog button press by asking the fragment's view model to delete the selected
 * requests for the conversation named in the fragment's arguments, passing a NavigateToInboxAction
 * built on the fragment as the callback.
 */
package app.chat.details;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import com.selrevel.chat.details.DetailsFragment;
import com.selrevel.chat.details.NavigateToInboxAction;
import com.selrevel.chat.details.DetailsViewModel;

import java.util.Objects;

public final class DeleteRequestsClickListener implements DialogInterface.OnClickListener {
    public final DetailsFragment fragment;

    public DeleteRequestsClickListener(DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }

    /**
     * Neither the dialog nor the pressed button index is read, so any button wired to this
     * listener starts the delete.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DetailsFragment detailsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
        DetailsViewModel viewModel = detailsFragment.getViewModel();
        String conversationId = detailsFragment.getArgs().conversationId;
        NavigateToInboxAction callback = new NavigateToInboxAction(detailsFragment);
        Objects.requireNonNull(viewModel);
        // A null conversationId in the arguments throws here, before the view model is called.
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        viewModel.deleteSelectedRequests(conversationId, callback);
    }
}
