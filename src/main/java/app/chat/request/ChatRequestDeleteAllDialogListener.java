package app.chat.request;

import android.content.DialogInterface;

import com.selrevel.chat.request.ChatRequestFragment;
import com.selrevel.chat.request.ChatRequestViewModel;
import com.selrevel.chat.request.ChatRequestViewModel$deleteAllRequests$1;

import java.util.Objects;

/**
 * Confirm action of the delete-all dialog.
 */
public final class ChatRequestDeleteAllDialogListener implements DialogInterface.OnClickListener {
    public final ChatRequestFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatRequestFragment fragment = this.fragment;
        int initialPosition = ChatRequestFragment.initialPosition;
        a0.l.b.f.i(fragment, "this$0");
        ChatRequestViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        // Unlike single deletes, no completion callback is passed here. Visibility and alpha are
        // refreshed right after the launch call instead.
        a0.q.t.a.s.n.d1.n.B0(r.r.a.j(viewModel), null, null, new ChatRequestViewModel$deleteAllRequests$1(viewModel, null), 3, null);
        fragment.updateVisibility();
        fragment.updateAlpha();
    }

    public ChatRequestDeleteAllDialogListener(ChatRequestFragment chatRequestFragment) {
        this.fragment = chatRequestFragment;
    }
}
