/*
 * Long-press handler for an image message held in a FeedPostBinding row. In group chats it shows
 * the adapter's action menu for the message, typed "other" with the final flag set to false,
 * anchored to the pressed view. The long press is consumed whether or not a menu appears.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.chat.model.MessageItem;
import app.ui.binding2.FeedPostBinding;
import com.selrevel.chat.conversation.ChatAdapter;

public final class ImageLongClickListener implements View.OnLongClickListener {
    public final FeedPostBinding binding;
    public final ChatAdapter adapter;
    public final MessageItem conversation;

    public ImageLongClickListener(ChatAdapter chatAdapter, MessageItem messageItem, FeedPostBinding feedPostBinding) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
        this.binding = feedPostBinding;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChatAdapter chatAdapter = this.adapter;
        MessageItem messageItem = this.conversation;
        FeedPostBinding feedPostBinding = this.binding;
        Intrinsics.checkNotNullParameter(chatAdapter, "this$0");
        Intrinsics.checkNotNullParameter(messageItem, "$conversation");
        Intrinsics.checkNotNullParameter(feedPostBinding, "$this_with");
        if (chatAdapter.isGroupChat) {
            View view2 = feedPostBinding.image;
            String str = "image.context";
            // The menu's context comes from the binding's image view, while the pressed view is
            // only the popup anchor.
            ChatAdapter.createActionMenu(chatAdapter, messageItem, view2.getContext(), "other", false).show(view);
        }
        // Consuming the press keeps a click from also firing on this row after the long press.
        return true;
    }
}
