package app.chat.request;

import android.view.View;

import com.selrevel.chat.request.ChatRequestFragment;
import com.selrevel.chat.request.ChatRequestFragment$onViewCreated$8$1;
import com.selrevel.chat.request.ChatRequestViewModel;
import com.selrevel.chat.request.ChatRequestViewModel$acceptSelectedRequests$1;

/**
 * Accepts every selected request. With an empty selection a click does nothing.
 */
public final class AcceptSelectedRequestsClickListener implements View.OnClickListener {
    public final ChatRequestFragment fragment;

    @Override
    public final void onClick(View view) {
        ChatRequestFragment fragment = this.fragment;
        int initialPosition = ChatRequestFragment.initialPosition;
        a0.l.b.f.i(fragment, "this$0");
        if (!fragment.getViewModel().selectedRequestIds.isEmpty()) {
            ChatRequestViewModel viewModel = fragment.getViewModel();
            // The fragment callback is handed to the accept task together with the view model.
            ChatRequestFragment$onViewCreated$8$1 onComplete = new ChatRequestFragment$onViewCreated$8$1(fragment);
            if (!viewModel.selectedRequestIds.isEmpty()) {
                a0.q.t.a.s.n.d1.n.B0(r.r.a.j(viewModel), null, null, new ChatRequestViewModel$acceptSelectedRequests$1(viewModel, onComplete, null), 3, null);
            }
        }
    }

    public AcceptSelectedRequestsClickListener(ChatRequestFragment chatRequestFragment) {
        this.fragment = chatRequestFragment;
    }
}
