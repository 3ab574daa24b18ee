/*
 * Long-press handler for a video message bound through VideoPostBaseBinding. In group chats it
 * opens the adapter's action menu for the message, typed "other" with the final flag set to false,
 * and shows it anchored to the pressed view. In other chats nothing is shown, but the press is
 * still consumed.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import app.chat.model.MessageItem;
import app.ui.binding2.VideoPostBaseBinding;
import com.selrevel.chat.conversation.ChatAdapter;

public final class ImageMenuLongClickListener implements View.OnLongClickListener {
    public final VideoPostBaseBinding binding;
    public final ChatAdapter adapter;
    public final MessageItem conversation;

    public ImageMenuLongClickListener(ChatAdapter chatAdapter, MessageItem messageItem, VideoPostBaseBinding videoPostBaseBinding) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
        this.binding = videoPostBaseBinding;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChatAdapter chatAdapter = this.adapter;
        MessageItem messageItem = this.conversation;
        VideoPostBaseBinding videoPostBaseBinding = this.binding;
        Intrinsics.checkNotNullParameter(chatAdapter, "this$0");
        Intrinsics.checkNotNullParameter(messageItem, "$conversation");
        Intrinsics.checkNotNullParameter(videoPostBaseBinding, "$this_with");
        if (chatAdapter.isGroupChat) {
            // The menu's context is taken from the row's thumbnail image, while the pressed view
            // serves only as the popup anchor.
            Context context = videoPostBaseBinding.thumbnailImage.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "image.context");
            ChatAdapter.createActionMenu(chatAdapter, messageItem, context, "other", false).show(view);
        }
        return true;
    }
}
