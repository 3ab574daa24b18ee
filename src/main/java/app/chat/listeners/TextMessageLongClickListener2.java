/*
 * Long-click handler for a text message row. Only when the adapter is in a group chat does it open
 * the action menu for its message with the kind "text" rather than "other". The context comes from
 * the binding's textView, and the menu is anchored at the pressed view.
 */
package app.chat.listeners;

import android.content.Context;
import android.view.View;

import app.chat.model.MessageItem;
import app.ui.binding2.MessageItemBaseBinding;
import com.selrevel.chat.conversation.ChatAdapter;

public final class TextMessageLongClickListener2 implements View.OnLongClickListener {
    public final ChatAdapter adapter;
    public final MessageItem conversation;
    public final MessageItemBaseBinding binding;

    public TextMessageLongClickListener2(ChatAdapter chatAdapter, MessageItem messageItem, MessageItemBaseBinding messageItemBaseBinding) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
        this.binding = messageItemBaseBinding;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChatAdapter chatAdapter = this.adapter;
        MessageItem messageItem = this.conversation;
        MessageItemBaseBinding messageItemBaseBinding = this.binding;
        if (chatAdapter.isGroupChat) {
            Context context = messageItemBaseBinding.textView.getContext();
            ChatAdapter.createActionMenu(chatAdapter, messageItem, context, "text", true).show(view);
        }
        // Returns true in every case, so the long press is consumed even in non-group chats where
        // nothing is shown.
        return true;
    }
}
