/*
 * Observer that appends each batch of messages from a SingleConversationModel to the end of the
 * fragment's chat adapter data, then tells the adapter which range was inserted.
 */
package app.chat.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import com.selrevel.chat.conversation.ChatAdapter;
import com.selrevel.chat.conversation.ConversationFragment;

import java.util.List;

import app.chat.model.MessageItem;

public final class MessagesAppendObserver implements Observer<com.selrevel.chat.model.SingleConversationModel> {
    public final ConversationFragment fragment;

    public MessagesAppendObserver(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onChanged(com.selrevel.chat.model.SingleConversationModel singleConversationModel) {
        ConversationFragment conversationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
        ChatAdapter chatAdapter = conversationFragment.adapter;
        if (chatAdapter != null) {
            List<MessageItem> data = singleConversationModel.getData();
            Intrinsics.checkNotNullParameter(data, "dataToAdd");
            // The old size is the first new position. For example, with 20 items held and 5
            // arriving, the adapter is told that 5 items were inserted starting at position 20.
            int size = chatAdapter.data.size();
            chatAdapter.data.addAll(data);
            chatAdapter.notifyItemRangeInserted(size, data.size());
            return;
        }
        // An emission that arrives before the adapter exists throws
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
