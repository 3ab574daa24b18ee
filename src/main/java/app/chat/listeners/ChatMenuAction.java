package app.chat.listeners;

import android.content.Context;

import app.chat.model.MessageItem;
import com.selrevel.chat.conversation.ChatAdapter;

import me.piruin.quickaction.QuickAction;

/**
 * Holds what a quick-action menu entry needs: the adapter, the message, a context and the isSender
 * flag.
 */
public final class ChatMenuAction implements QuickAction.a {
    public final ChatAdapter adapter;
    public final MessageItem conversation;
    public final Context context;
    public final boolean isSender;

    public ChatMenuAction(ChatAdapter chatAdapter, MessageItem messageItem, Context context, boolean isSender) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
        this.context = context;
        this.isSender = isSender;
    }
}
