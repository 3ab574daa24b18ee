package app.chat.request;

import android.content.DialogInterface;

import com.selrevel.chat.request.ChatRequestFragment;
import com.selrevel.chat.request.ChatRequestFragment$onViewCreated$6$1$1;
import com.selrevel.chat.request.ChatRequestViewModel;
import com.selrevel.chat.request.ChatRequestViewModel$deleteRequest$1;

/**
 * Confirm action of the single-delete dialog; it deletes the selected requests.
 */
public final class DeleteRequestDialogListener implements DialogInterface.OnClickListener {
    public final ChatRequestFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatRequestFragment fragment = this.fragment;
        int initialPosition = ChatRequestFragment.initialPosition;
        a0.l.b.f.i(fragment, "this$0");
        ChatRequestViewModel viewModel = fragment.getViewModel();
        ChatRequestFragment$onViewCreated$6$1$1 onComplete = new ChatRequestFragment$onViewCreated$6$1$1(fragment);
        // The selection is checked again at confirm time, since it may have been emptied while the
        // dialog was open. An empty selection means no delete.
        if (!viewModel.selectedRequestIds.isEmpty()) {
            a0.q.t.a.s.n.d1.n.B0(r.r.a.j(viewModel), null, null, new ChatRequestViewModel$deleteRequest$1(viewModel, onComplete, null), 3, null);
        }
    }

    public DeleteRequestDialogListener(ChatRequestFragment chatRequestFragment) {
        this.fragment = chatRequestFragment;
    }
}
