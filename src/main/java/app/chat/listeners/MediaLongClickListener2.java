/*
 * Long-click handler that, only when the adapter is in a group chat, shows the action menu for its
 * message with the kind "other". The menu's context comes from the binding's attachmentIcon view,
 * and the menu is anchored at the view that was pressed.
 */
package app.chat.listeners;

import android.view.View;

import app.chat.model.MessageItem;
import app.ui.binding2.InputAreaBaseBinding;
import com.selrevel.chat.conversation.ChatAdapter;

public final class MediaLongClickListener2 implements View.OnLongClickListener {
    public final ChatAdapter adapter;
    public final MessageItem conversation;
    public final InputAreaBaseBinding binding;

    public MediaLongClickListener2(ChatAdapter chatAdapter, MessageItem messageItem, InputAreaBaseBinding inputAreaBaseBinding) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
        this.binding = inputAreaBaseBinding;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChatAdapter chatAdapter = this.adapter;
        MessageItem messageItem = this.conversation;
        InputAreaBaseBinding inputAreaBaseBinding = this.binding;
        if (chatAdapter.isGroupChat) {
            ChatAdapter.createActionMenu(chatAdapter, messageItem, inputAreaBaseBinding.attachmentIcon.getContext(), "other", true).show(view);
        }
        // True is returned on both paths, so the long press is consumed even when a non-group chat
        // shows no menu.
        return true;
    }
}
