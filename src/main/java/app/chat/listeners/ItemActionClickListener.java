/*
 * Forwards a click on a message row to the adapter's listener as a message long-click, for the
 * message captured at construction.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.chat.model.MessageItem;
import com.selrevel.chat.conversation.ChatAdapter;

public final class ItemActionClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final MessageItem conversation;

    public ItemActionClickListener(ChatAdapter chatAdapter, MessageItem messageItem) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
    }

    @Override
    public final void onClick(View view) {
        ChatAdapter chatAdapter = this.adapter;
        MessageItem messageItem = this.conversation;
        Intrinsics.checkNotNullParameter(chatAdapter, "this$0");
        Intrinsics.checkNotNullParameter(messageItem, "$conversation");
        // The message is fixed when the listener is built, so a rebound row needs a new listener
        // to act on its new message.
        chatAdapter.listener.onMessageLongClick(messageItem);
    }
}
