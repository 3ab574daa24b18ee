/*
 * Confirms a conversation deletion from a dialog button by handing the captured conversation id to
 * the fragment's view model. The clicked button index is ignored, so any dialog button wired to
 * this listener deletes.
 */
package app.chat.inbox;

import android.content.DialogInterface;

import com.selrevel.chat.inbox.ChatInboxFragment;
import com.selrevel.chat.inbox.ChatInboxViewModel;

import java.util.Objects;


import kotlin.jvm.internal.Intrinsics;

public final class DeleteConversationClickListener implements DialogInterface.OnClickListener {
    public final String conversationId;
    public final ChatInboxFragment fragment;

    public DeleteConversationClickListener(ChatInboxFragment chatInboxFragment, String conversationId) {
        this.fragment = chatInboxFragment;
        this.conversationId = conversationId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatInboxFragment chatInboxFragment = this.fragment;
        String conversationId = this.conversationId;
        Intrinsics.checkNotNullParameter(chatInboxFragment, "this$0");
        Intrinsics.checkNotNullParameter(conversationId, "$conversationId");
        ChatInboxViewModel viewModel = chatInboxFragment.getViewModel();
        // Throws NullPointerException if the fragment has no view model at this point, so the
        // listener must only fire while the fragment is attached.
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        // Launches the deletion in the view model's coroutine scope
        viewModel.deleteConversation(conversationId);
    }
}
