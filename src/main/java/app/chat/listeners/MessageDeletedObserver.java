/*
 * Observes a stream of deleted messages and removes each emitted MessageItem from the conversation
 * fragment's chat adapter.
 */
package app.chat.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import app.chat.model.MessageItem;
import com.selrevel.chat.conversation.ChatAdapter;
import com.selrevel.chat.conversation.ConversationFragment;

public final class MessageDeletedObserver implements Observer<MessageItem> {
    public final ConversationFragment fragment;

    public MessageDeletedObserver(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onChanged(MessageItem messageItem) {
        ConversationFragment conversationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
        ChatAdapter chatAdapter = conversationFragment.adapter;
        if (chatAdapter != null) {
            // A null emission fails this check with an exception and never reaches the adapter.
            Intrinsics.checkNotNullExpressionValue(messageItem, "it");
            chatAdapter.removeConversation(messageItem);
            return;
        }
        // Throws UninitializedPropertyAccessException naming "adapter" if an emission arrives
        // before the fragment has set up its adapter.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
