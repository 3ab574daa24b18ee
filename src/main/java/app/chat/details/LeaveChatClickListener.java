/*
 * Handles a dialog button press by asking the fragment's view model to leave the group chat,
 * passing a LeaveChatAction built on the fragment as the callback.
 */
package app.chat.details;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import com.selrevel.chat.details.DetailsFragment;
import com.selrevel.chat.details.LeaveChatAction;
import com.selrevel.chat.details.DetailsViewModel;

import java.util.Objects;

public final class LeaveChatClickListener implements DialogInterface.OnClickListener {
    public final DetailsFragment fragment;

    public LeaveChatClickListener(DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }

    /**
     * Neither the dialog nor the pressed button index is read, so every button wired to this
     * listener leaves the chat.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DetailsFragment detailsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
        DetailsViewModel viewModel = detailsFragment.getViewModel();
        LeaveChatAction callback = new LeaveChatAction(detailsFragment);
        Objects.requireNonNull(viewModel);
        viewModel.leaveGroupChat(callback);
    }
}
