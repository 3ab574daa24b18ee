/*
 * Handles a long press on an image message row bound through a post-unlock item binding. In group
 * chats it shows the adapter's action menu for the message, and otherwise it only takes the press.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.ui.binding2.PostUnlockItemBaseBinding;
import app.chat.model.MessageItem;
import com.selrevel.chat.conversation.ChatAdapter;

public final class ImageMessageCopyLongClickListener implements View.OnLongClickListener {
    public final ChatAdapter adapter;
    public final PostUnlockItemBaseBinding binding;
    public final MessageItem conversation;

    public ImageMessageCopyLongClickListener(ChatAdapter chatAdapter, MessageItem messageItem, PostUnlockItemBaseBinding postUnlockItemBaseBinding) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
        this.binding = postUnlockItemBaseBinding;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ChatAdapter this$0 = this.adapter;
        MessageItem conversation = this.conversation;
        PostUnlockItemBaseBinding this_with = this.binding;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(conversation, "$conversation");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        if (this$0.isGroupChat) {
            // The menu takes the image view's context, with no null check on it here, and kind
            // "other" and true are passed as given.
            ChatAdapter.createActionMenu(this$0, conversation, this_with.image.getContext(), "other", true).show(view);
        }
        // Returning true in both branches stops a click from also firing after the long press.
        return true;
    }
}
