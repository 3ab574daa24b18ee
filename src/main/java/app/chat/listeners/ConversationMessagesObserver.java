/*
 * Reacts to each incoming message in a conversation. It asks the fragment's adapter to add the
 * message if it is new, then scrolls the fragment's message list to position 0. The adapter and
 * the binding must both be set before a value arrives, or an uninitialized-property exception is
 * thrown.
 */
package app.chat.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding2.ConversationBaseBinding;
import app.chat.model.MessageItem;
import com.selrevel.chat.conversation.ChatAdapter;
import com.selrevel.chat.conversation.ConversationFragment;

public final class ConversationMessagesObserver implements Observer<MessageItem> {
    public final ConversationFragment fragment;

    public ConversationMessagesObserver(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override // Observer
    public final void onChanged(MessageItem messageItem) {
        ConversationFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ChatAdapter chatAdapter = this$0.adapter;
        if (chatAdapter != null) {
            // A null value from the LiveData fails this check and throws before anything is added.
            Intrinsics.checkNotNullExpressionValue(messageItem, "it");
            chatAdapter.addConversationIfNew(messageItem);
            ConversationBaseBinding conversationBaseBinding = this$0.binding;
            if (conversationBaseBinding != null) {
                // The scroll runs whether or not the message was actually added.
                conversationBaseBinding.conversationRecycler.scrollToPosition(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                // Never reached, because the call above always throws; this only ends the branch
                // for Java.
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
