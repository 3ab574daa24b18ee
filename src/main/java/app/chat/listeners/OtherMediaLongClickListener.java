/*
 * Handles a long press on a row bound through VideoReplyBinding. In group chats it builds the
 * adapter's action menu for the message with the image view's context and shows it at the pressed
 * view.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import app.ui.binding2.VideoReplyBinding;
import app.chat.model.MessageItem;
import com.selrevel.chat.conversation.ChatAdapter;

public final class OtherMediaLongClickListener implements View.OnLongClickListener {
    public final ChatAdapter adapter;
    public final VideoReplyBinding binding;
    public final MessageItem conversation;

    public OtherMediaLongClickListener(ChatAdapter chatAdapter, MessageItem messageItem, VideoReplyBinding videoReplyBinding) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
        this.binding = videoReplyBinding;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ChatAdapter this$0 = this.adapter;
        MessageItem conversation = this.conversation;
        VideoReplyBinding this_with = this.binding;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(conversation, "$conversation");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        // Outside group chats no menu is built, but the press is still reported as handled below.
        if (this$0.isGroupChat) {
            Context context = this_with.image.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "image.context");
            // Kind "other" and true are passed to the builder as given.
            ChatAdapter.createActionMenu(this$0, conversation, context, "other", true).show(view);
        }
        // Returning true keeps a click from firing when the finger lifts.
        return true;
    }
}
