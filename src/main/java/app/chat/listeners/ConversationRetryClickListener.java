/*
 * Stores an adapter and one message item, and on a click hands that item to onMessageSelected on
 * the adapter's listener. The item cannot change after construction, so each bound row needs its
 * own instance.
 */
package app.chat.listeners;

import android.view.View;

import app.chat.model.MessageItem;
import com.selrevel.chat.conversation.ChatAdapter;

public final class ConversationRetryClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final MessageItem conversation;

    public ConversationRetryClickListener(ChatAdapter chatAdapter, MessageItem messageItem) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
    }

    @Override
    public final void onClick(View view) {
        ChatAdapter chatAdapter = this.adapter;
        MessageItem messageItem = this.conversation;
        chatAdapter.listener.onMessageSelected(messageItem);
    }
}
