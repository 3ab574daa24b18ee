/*
 * Shows the chat adapter's action menu for an audio message when its row is long-pressed, but only
 * in a group chat. In other chats the press is taken with no menu.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import app.ui.binding2.AudioPostBinding;
import app.chat.model.MessageItem;
import com.selrevel.chat.conversation.ChatAdapter;

public final class AudioMessageLongClickListener implements View.OnLongClickListener {
    public final ChatAdapter adapter;
    public final AudioPostBinding binding;
    public final MessageItem conversation;

    public AudioMessageLongClickListener(ChatAdapter chatAdapter, MessageItem messageItem, AudioPostBinding audioPostBinding) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
        this.binding = audioPostBinding;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ChatAdapter this$0 = this.adapter;
        MessageItem conversation = this.conversation;
        AudioPostBinding this_with = this.binding;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(conversation, "$conversation");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        // The group flag is read from the adapter at press time, not when the listener is built.
        if (this$0.isGroupChat) {
            Context context = this_with.lottie.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "lottie.context");
            // The context comes from the row's lottie view, and "audio" and false are handed
            // unchanged to the adapter's menu builder.
            ChatAdapter.createActionMenu(this$0, conversation, context, "audio", false).show(view);
        }
        // True marks the long press as consumed, so no click follows on release even when no menu
        // opened.
        return true;
    }
}
