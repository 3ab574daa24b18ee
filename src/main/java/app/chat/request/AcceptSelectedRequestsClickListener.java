/*
 * Accepts the selected chat requests when the accept button is pressed, handing the view model a
 * SelectAllToggleAction built on the fragment.
 */
package app.chat.request;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.selrevel.chat.request.ChatRequestFragment;
import com.selrevel.chat.request.ChatRequestViewModel;
import com.selrevel.chat.request.SelectAllToggleAction;

public final class AcceptSelectedRequestsClickListener implements View.OnClickListener {
    public final ChatRequestFragment fragment;

    @Override
    public final void onClick(View view) {
        ChatRequestFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // With no selected ids the click does nothing, so the view model is never asked to accept
        // an empty set.
        if (!fragment.getViewModel().getSelectedRequestIds().isEmpty()) {
            ChatRequestViewModel viewModel = fragment.getViewModel();
            viewModel.acceptSelectedRequests(new SelectAllToggleAction(fragment));
        }
    }

    public AcceptSelectedRequestsClickListener(ChatRequestFragment chatRequestFragment) {
        this.fragment = chatRequestFragment;
    }
}
