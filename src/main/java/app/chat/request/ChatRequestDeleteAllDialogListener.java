/*
 * Runs the delete-all action once the dialog is confirmed: the view model deletes all requests,
 * then the fragment refreshes its visibility and alpha; the button index is ignored.
 */
package app.chat.request;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.selrevel.chat.request.ChatRequestFragment;
import com.selrevel.chat.request.ChatRequestViewModel;

import java.util.Objects;

public final class ChatRequestDeleteAllDialogListener implements DialogInterface.OnClickListener {
    public final ChatRequestFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatRequestFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ChatRequestViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        viewModel.deleteAllRequests();
        // Both refreshes come after the delete call so they see the state that call leaves behind.
        fragment.updateVisibility();
        fragment.updateAlpha();
    }

    public ChatRequestDeleteAllDialogListener(ChatRequestFragment chatRequestFragment) {
        this.fragment = chatRequestFragment;
    }
}
