package app.chat.details;

import android.content.DialogInterface;

import com.selrevel.chat.details.DetailsFragment;
import com.selrevel.chat.details.DetailsFragment$setUpListeners$3$1$1;
import com.selrevel.chat.details.DetailsViewModel;
import com.selrevel.chat.details.DetailsViewModel$deleteSelectedRequests$1;

import java.util.Objects;

/**
 * Handles the positive button of the dialog built in DeleteConfirmClickListener. It starts
 * deleteSelectedRequests for the conversationId in the fragment's nav args.
 */
public final class DeleteRequestsClickListener implements DialogInterface.OnClickListener {
    public final DetailsFragment fragment;

    public DeleteRequestsClickListener(DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DetailsFragment detailsFragment = this.fragment;
        int initGuard = DetailsFragment.classInitGuard;
        a0.l.b.f.i(detailsFragment, "this$0");
        DetailsViewModel viewModel = detailsFragment.getViewModel();
        String conversationId = detailsFragment.getNavArgs().conversationId;
        DetailsFragment$setUpListeners$3$1$1 callback = new DetailsFragment$setUpListeners$3$1$1(detailsFragment);
        // A null view model fails here, before conversationId is checked.
        Objects.requireNonNull(viewModel);
        a0.l.b.f.i(conversationId, "conversationId");
        // The work runs asynchronously, and onClick returns without waiting for it.
        a0.q.t.a.s.n.d1.n.B0(r.r.a.j(viewModel), null, null, new DetailsViewModel$deleteSelectedRequests$1(viewModel, conversationId, callback, null), 3, null);
    }
}
