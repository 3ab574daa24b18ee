/*
 * Opens the adapter's action menu for an image message on a long press in a group chat. It takes
 * its context from the bound post item's imageView, and outside group chats nothing is shown.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.ui.binding2.PostItemBaseBinding;
import app.chat.model.MessageItem;
import com.selrevel.chat.conversation.ChatAdapter;

public final class ImageMessageLongClickListener implements View.OnLongClickListener {
    public final ChatAdapter adapter;
    public final PostItemBaseBinding binding;
    public final MessageItem conversation;

    public ImageMessageLongClickListener(ChatAdapter chatAdapter, MessageItem messageItem, PostItemBaseBinding postItemBaseBinding) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
        this.binding = postItemBaseBinding;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ChatAdapter this$0 = this.adapter;
        MessageItem conversation = this.conversation;
        PostItemBaseBinding this_with = this.binding;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(conversation, "$conversation");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        if (this$0.isGroupChat) {
            // "other" and true go straight to the adapter's menu builder, and the menu is shown
            // for the pressed view.
            ChatAdapter.createActionMenu(this$0, conversation, this_with.imageView.getContext(), "other", true).show(view);
        }
        // True takes the press in every case, so the row does not also get a click.
        return true;
    }
}
