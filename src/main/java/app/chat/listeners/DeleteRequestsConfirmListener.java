package app.chat.listeners;

import android.content.DialogInterface;

import com.selrevel.chat.conversation.ConversationFragment;
import com.selrevel.chat.conversation.ConversationFragment$setUpListeners$5$1$1;
import com.selrevel.chat.conversation.ConversationViewModel;
import com.selrevel.chat.conversation.ConversationViewModel$deleteSelectedRequests$1;

public final class DeleteRequestsConfirmListener implements DialogInterface.OnClickListener {
    public final ConversationFragment fragment;

    public DeleteRequestsConfirmListener(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ConversationFragment conversationFragment = this.fragment;
        ConversationViewModel viewModel = conversationFragment.getViewModel();
        String conversationId = conversationFragment.getNavArgs().conversationId;
        // The conversation id comes from the fragment's navigation arguments and is passed with
        // this callback and the view model.
        ConversationFragment$setUpListeners$5$1$1 onDeleted = new ConversationFragment$setUpListeners$5$1$1(conversationFragment);
        // Starts deleting the selected requests of this conversation.
        a0.q.t.a.s.n.d1.n.B0(r.r.a.j(viewModel), null, null, new ConversationViewModel$deleteSelectedRequests$1(viewModel, conversationId, onDeleted, null), 3, null);
    }
}
