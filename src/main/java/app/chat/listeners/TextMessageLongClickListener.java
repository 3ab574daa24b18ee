/*
 * Handles a long press on a text message row. In group chats it builds the adapter's action menu
 * for the message with the text view's context and shows it at the pressed view; otherwise no menu
 * opens.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import app.ui.binding2.ReplyItemBaseBinding;
import app.chat.model.MessageItem;
import com.selrevel.chat.conversation.ChatAdapter;

public final class TextMessageLongClickListener implements View.OnLongClickListener {
    public final ChatAdapter adapter;
    public final ReplyItemBaseBinding binding;
    public final MessageItem conversation;

    public TextMessageLongClickListener(ChatAdapter chatAdapter, MessageItem messageItem, ReplyItemBaseBinding replyItemBaseBinding) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
        this.binding = replyItemBaseBinding;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ChatAdapter this$0 = this.adapter;
        MessageItem conversation = this.conversation;
        ReplyItemBaseBinding this_with = this.binding;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(conversation, "$conversation");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        if (this$0.isGroupChat) {
            Context context = this_with.text.getContext();
            // Throws if the text view has no context, before any menu is built.
            Intrinsics.checkNotNullExpressionValue(context, "text.context");
            // Kind "text" and false are handed to the menu builder unchanged.
            ChatAdapter.createActionMenu(this$0, conversation, context, "text", false).show(view);
        }
        // True takes the long press in both branches, so no click follows.
        return true;
    }
}
