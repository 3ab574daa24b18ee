/*
 * Long-click handler that shows the action menu for its message with the kind "other" only when
 * the adapter is in a group chat. The context comes from the binding's image view, and the pressed
 * view anchors the menu.
 */
package app.chat.listeners;

import android.view.View;

import app.chat.model.MessageItem;
import app.ui.binding2.UnlockablePostBinding;
import com.selrevel.chat.conversation.ChatAdapter;

public final class PhotoLongClickListener2 implements View.OnLongClickListener {
    public final ChatAdapter adapter;
    public final MessageItem conversation;
    public final UnlockablePostBinding binding;

    public PhotoLongClickListener2(ChatAdapter chatAdapter, MessageItem messageItem, UnlockablePostBinding unlockablePostBinding) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
        this.binding = unlockablePostBinding;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChatAdapter chatAdapter = this.adapter;
        MessageItem messageItem = this.conversation;
        UnlockablePostBinding unlockablePostBinding = this.binding;
        if (chatAdapter.isGroupChat) {
            ChatAdapter.createActionMenu(chatAdapter, messageItem, unlockablePostBinding.image.getContext(), "other", true).show(view);
        }
        // Returns true on every path, so the long press is consumed even when no menu is shown.
        return true;
    }
}
