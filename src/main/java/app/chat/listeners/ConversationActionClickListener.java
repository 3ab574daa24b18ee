/*
 * Holds an adapter and one message item, and on a click passes that item to onMessageLongClick on
 * the adapter's listener. The item is fixed at construction, so each bound row needs its own
 * instance.
 */
package app.chat.listeners;

import android.view.View;

import app.chat.model.MessageItem;
import com.selrevel.chat.conversation.ChatAdapter;

public final class ConversationActionClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final MessageItem conversation;

    public ConversationActionClickListener(ChatAdapter chatAdapter, MessageItem messageItem) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
    }

    @Override
    public final void onClick(View view) {
        ChatAdapter chatAdapter = this.adapter;
        MessageItem messageItem = this.conversation;
        chatAdapter.listener.onMessageLongClick(messageItem);
    }
}
