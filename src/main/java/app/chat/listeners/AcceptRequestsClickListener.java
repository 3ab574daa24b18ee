package app.chat.listeners;

import android.view.View;

import com.selrevel.chat.conversation.ConversationFragment;
import com.selrevel.chat.conversation.ConversationFragment$setUpListeners$6$1;
import com.selrevel.chat.conversation.ConversationViewModel;
import com.selrevel.chat.conversation.ConversationViewModel$acceptSelectedRequests$1;

import java.util.Objects;

/**
 * Accepts the selected message requests for this conversation.
 */
public final class AcceptRequestsClickListener implements View.OnClickListener {
    public final ConversationFragment fragment;

    public AcceptRequestsClickListener(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onClick(View view) {
        ConversationFragment conversationFragment = this.fragment;
        int i = ConversationFragment.DEFAULT_POSITION;
        a0.l.b.f.i(conversationFragment, "this$0");
        ConversationViewModel viewModel = conversationFragment.getViewModel();
        // The conversation id is read from navigation arguments at click time.
        // Objects.requireNonNull throws if there is no view model, before any job is built.
        String str = conversationFragment.getNavArgs().conversationId;
        ConversationFragment$setUpListeners$6$1 callback = new ConversationFragment$setUpListeners$6$1(conversationFragment);
        Objects.requireNonNull(viewModel);
        a0.l.b.f.i(str, "conversationId");
        a0.q.t.a.s.n.d1.n.B0(r.r.a.j(viewModel), null, null, new ConversationViewModel$acceptSelectedRequests$1(str, viewModel, callback, null), 3, null);
    }
}
