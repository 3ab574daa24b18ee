/*
 * Long-press handler for a photo message bound through PostItemBaseBinding2. In group chats it
 * opens the adapter's action menu for the message, typed "other" with the final flag set to false,
 * anchored to the pressed view. In other chats nothing is shown, but the press is still consumed.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.chat.model.MessageItem;
import app.ui.binding2.PostItemBaseBinding2;
import com.selrevel.chat.conversation.ChatAdapter;

public final class PhotoLongClickListener implements View.OnLongClickListener {
    public final PostItemBaseBinding2 binding;
    public final ChatAdapter adapter;
    public final MessageItem conversation;

    public PhotoLongClickListener(ChatAdapter chatAdapter, MessageItem messageItem, PostItemBaseBinding2 postItemBaseBinding2) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
        this.binding = postItemBaseBinding2;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChatAdapter chatAdapter = this.adapter;
        MessageItem messageItem = this.conversation;
        PostItemBaseBinding2 postItemBaseBinding2 = this.binding;
        Intrinsics.checkNotNullParameter(chatAdapter, "this$0");
        Intrinsics.checkNotNullParameter(messageItem, "$conversation");
        Intrinsics.checkNotNullParameter(postItemBaseBinding2, "$this_with");
        if (chatAdapter.isGroupChat) {
            // The menu's context is taken from the binding's content image, and the pressed view
            // is the anchor.
            ChatAdapter.createActionMenu(chatAdapter, messageItem, postItemBaseBinding2.contentImage.getContext(), "other", false).show(view);
        }
        return true;
    }
}
