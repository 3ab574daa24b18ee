/*
 * Long-click handler that, only in a group chat, opens the adapter's action menu for its message
 * with the kind "other". The context is taken from the binding's image view, and the menu is
 * anchored at the pressed view.
 */
package app.chat.listeners;

import android.content.Context;
import android.view.View;

import app.chat.model.MessageItem;
import app.ui.binding2.ImagePostBinding;
import com.selrevel.chat.conversation.ChatAdapter;

public final class OtherMessageLongClickListener implements View.OnLongClickListener {
    public final ChatAdapter adapter;
    public final MessageItem conversation;
    public final ImagePostBinding binding;

    public OtherMessageLongClickListener(ChatAdapter chatAdapter, MessageItem messageItem, ImagePostBinding imagePostBinding) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
        this.binding = imagePostBinding;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChatAdapter chatAdapter = this.adapter;
        MessageItem messageItem = this.conversation;
        ImagePostBinding imagePostBinding = this.binding;
        if (chatAdapter.isGroupChat) {
            Context context = imagePostBinding.image.getContext();
            ChatAdapter.createActionMenu(chatAdapter, messageItem, context, "other", true).show(view);
        }
        // Always reports the long press as consumed, including in non-group chats where no menu
        // appears.
        return true;
    }
}
