/*
 * Long-press handler for a media message bound through PostItemBinding2. In group chats it shows
 * the adapter's action menu for the message, typed "other" with the final flag set to false,
 * anchored to the pressed view. In other chats nothing appears, yet the press is still consumed.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;

import app.chat.model.MessageItem;
import app.ui.binding2.PostItemBinding2;
import com.selrevel.chat.conversation.ChatAdapter;

public final class MediaLongClickListener implements View.OnLongClickListener {
    public final PostItemBinding2 binding;
    public final ChatAdapter adapter;
    public final MessageItem conversation;

    public MediaLongClickListener(ChatAdapter chatAdapter, MessageItem messageItem, PostItemBinding2 postItemBinding2) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
        this.binding = postItemBinding2;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChatAdapter chatAdapter = this.adapter;
        MessageItem messageItem = this.conversation;
        PostItemBinding2 postItemBinding2 = this.binding;
        Intrinsics.checkNotNullParameter(chatAdapter, "this$0");
        Intrinsics.checkNotNullParameter(messageItem, "$conversation");
        Intrinsics.checkNotNullParameter(postItemBinding2, "$this_with");
        if (chatAdapter.isGroupChat) {
            ImageView imageView = postItemBinding2.image;
            String str = "image.context";
            View view2 = view;
            // The menu's context comes from the binding's image view, and the pressed view is only
            // the popup anchor.
            ChatAdapter.createActionMenu(chatAdapter, messageItem, imageView.getContext(), "other", false).show(view2);
        }
        // Returning true stops a click from following the long press.
        return true;
    }
}
