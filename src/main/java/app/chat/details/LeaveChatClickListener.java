package app.chat.details;

import android.content.DialogInterface;

import com.selrevel.chat.details.DetailsFragment;
import com.selrevel.chat.details.DetailsFragment$leaveChat$1;
import com.selrevel.chat.details.DetailsViewModel;
import com.selrevel.chat.details.DetailsViewModel$leaveGroupChat$1;

import java.util.Objects;

/**
 * Handles confirming a group-chat leave. It starts leaveGroupChat with a
 * DetailsFragment$leaveChat$1 callback bound to this fragment.
 */
public final class LeaveChatClickListener implements DialogInterface.OnClickListener {
    public final DetailsFragment fragment;

    public LeaveChatClickListener(DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DetailsFragment detailsFragment = this.fragment;
        int initGuard = DetailsFragment.classInitGuard;
        a0.l.b.f.i(detailsFragment, "this$0");
        DetailsViewModel viewModel = detailsFragment.getViewModel();
        DetailsFragment$leaveChat$1 callback = new DetailsFragment$leaveChat$1(detailsFragment);
        Objects.requireNonNull(viewModel);
        // The leave runs asynchronously, and onClick returns without waiting for it.
        a0.q.t.a.s.n.d1.n.B0(r.r.a.j(viewModel), null, null, new DetailsViewModel$leaveGroupChat$1(viewModel, callback, null), 3, null);
    }
}
