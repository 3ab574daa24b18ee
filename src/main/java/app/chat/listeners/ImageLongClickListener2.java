/*
 * Long-click handler for a message row. Only in a group chat does it open the adapter's action
 * menu for its message with the kind "other", taking the context from the binding's postImage view
 * and anchoring the menu at the pressed view.
 */
package app.chat.listeners;

import android.view.View;

import app.chat.model.MessageItem;
import app.ui.binding2.PostItemBindingBase;
import com.selrevel.chat.conversation.ChatAdapter;

public final class ImageLongClickListener2 implements View.OnLongClickListener {
    public final ChatAdapter adapter;
    public final MessageItem conversation;
    public final PostItemBindingBase binding;

    public ImageLongClickListener2(ChatAdapter chatAdapter, MessageItem messageItem, PostItemBindingBase postItemBindingBase) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
        this.binding = postItemBindingBase;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChatAdapter chatAdapter = this.adapter;
        MessageItem messageItem = this.conversation;
        PostItemBindingBase postItemBindingBase = this.binding;
        if (chatAdapter.isGroupChat) {
            ChatAdapter.createActionMenu(chatAdapter, messageItem, postItemBindingBase.postImage.getContext(), "other", true).show(view);
        }
        // Returns true in every case, so the long press counts as consumed even when no menu is
        // shown outside group chats.
        return true;
    }
}
