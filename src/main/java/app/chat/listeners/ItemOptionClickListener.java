/*
 * Forwards a click on a message row to the adapter's listener as a selection of the message
 * captured at construction.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.chat.model.MessageItem;
import com.selrevel.chat.conversation.ChatAdapter;

public final class ItemOptionClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final MessageItem conversation;

    public ItemOptionClickListener(ChatAdapter chatAdapter, MessageItem messageItem) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
    }

    @Override
    public final void onClick(View view) {
        ChatAdapter chatAdapter = this.adapter;
        MessageItem messageItem = this.conversation;
        Intrinsics.checkNotNullParameter(chatAdapter, "this$0");
        Intrinsics.checkNotNullParameter(messageItem, "$conversation");
        // Unlike the two long-click forwarders, this goes to onMessageSelected, so the listener
        // receives a selection rather than a long-click.
        chatAdapter.listener.onMessageSelected(messageItem);
    }
}
