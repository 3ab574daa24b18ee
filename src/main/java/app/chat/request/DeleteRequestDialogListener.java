/*
 * Deletes the selected chat requests when the dialog is confirmed, passing the view model a
 * SelectAllToggleAltAction built on the fragment.
 */
package app.chat.request;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.selrevel.chat.request.ChatRequestFragment;
import com.selrevel.chat.request.ChatRequestViewModel;
import com.selrevel.chat.request.SelectAllToggleAltAction;

public final class DeleteRequestDialogListener implements DialogInterface.OnClickListener {
    public final ChatRequestFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatRequestFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ChatRequestViewModel viewModel = fragment.getViewModel();
        // The selection is read again from the view model at click time, not taken from when the
        // dialog opened, so an emptied selection makes this a no-op.
        if (!viewModel.getSelectedRequestIds().isEmpty()) {
            viewModel.deleteRequest(new SelectAllToggleAltAction(fragment));
        }
    }

    public DeleteRequestDialogListener(ChatRequestFragment chatRequestFragment) {
        this.fragment = chatRequestFragment;
    }
}
