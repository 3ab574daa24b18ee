/*
 * When clicked, hands the message stored at construction to onMessageSelected on the adapter's
 * listener. The clicked view is not used.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.chat.model.MessageItem;
import com.selrevel.chat.conversation.ChatAdapter;

public final class SecondaryActionClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final MessageItem conversation;

    public SecondaryActionClickListener(ChatAdapter chatAdapter, MessageItem messageItem) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
    }

    @Override
    public final void onClick(View view) {
        ChatAdapter this$0 = this.adapter;
        MessageItem conversation = this.conversation;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(conversation, "$conversation");
        // A null adapter or message is caught by the checks above and throws before the listener
        // is reached.
        this$0.listener.onMessageSelected(conversation);
    }
}
