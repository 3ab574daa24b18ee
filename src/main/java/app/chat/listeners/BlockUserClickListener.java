package app.chat.listeners;

import android.content.DialogInterface;

import com.selrevel.chat.conversation.ConversationFragment;
import com.selrevel.chat.conversation.ConversationFragment$setUpListeners$4$1$1;
import com.selrevel.chat.conversation.ConversationViewModel;
import com.selrevel.chat.conversation.ConversationViewModel$blockUser$1;

import java.util.Objects;

/**
 * Dialog handler that starts a block-user job for this conversation.
 */
public final class BlockUserClickListener implements DialogInterface.OnClickListener {
    public final ConversationFragment fragment;

    public BlockUserClickListener(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ConversationFragment conversationFragment = this.fragment;
        int i2 = ConversationFragment.DEFAULT_POSITION;
        a0.l.b.f.i(conversationFragment, "this$0");
        ConversationViewModel viewModel = conversationFragment.getViewModel();
        // The request count is read at click time and passed with the conversation id, so later
        // changes to it do not reach this job. The button index is ignored.
        int i3 = conversationFragment.getViewModel().requestCount;
        String str = conversationFragment.getNavArgs().conversationId;
        ConversationFragment$setUpListeners$4$1$1 callback = new ConversationFragment$setUpListeners$4$1$1(conversationFragment);
        Objects.requireNonNull(viewModel);
        a0.l.b.f.i(str, "conversationId");
        a0.q.t.a.s.n.d1.n.B0(r.r.a.j(viewModel), null, null, new ConversationViewModel$blockUser$1(viewModel, i3, str, callback, null), 3, null);
    }
}
