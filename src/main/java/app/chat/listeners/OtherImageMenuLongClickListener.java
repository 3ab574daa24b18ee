/*
 * Shows the adapter's message action menu when a row bound through ReplyItemBinding2 is
 * long-pressed in a group chat. In other chats the press is taken with no menu.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import app.ui.binding2.ReplyItemBinding2;
import app.chat.model.MessageItem;
import com.selrevel.chat.conversation.ChatAdapter;

public final class OtherImageMenuLongClickListener implements View.OnLongClickListener {
    public final ChatAdapter adapter;
    public final ReplyItemBinding2 binding;
    public final MessageItem conversation;

    public OtherImageMenuLongClickListener(ChatAdapter chatAdapter, MessageItem messageItem, ReplyItemBinding2 replyItemBinding2) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
        this.binding = replyItemBinding2;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ChatAdapter this$0 = this.adapter;
        MessageItem conversation = this.conversation;
        ReplyItemBinding2 this_with = this.binding;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(conversation, "$conversation");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        if (this$0.isGroupChat) {
            Context context = this_with.image.getContext();
            // Throws if the image view has no context, before any menu is built.
            Intrinsics.checkNotNullExpressionValue(context, "image.context");
            // Kind "other" and false are passed through to the adapter's builder unchanged.
            ChatAdapter.createActionMenu(this$0, conversation, context, "other", false).show(view);
        }
        // True is returned in both branches, so no click follows the long press.
        return true;
    }
}
