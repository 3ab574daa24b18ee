/*
 * Long-press handler for an audio message row. In group chats it builds the adapter's action menu
 * for that message, typed "audio" with the final flag set to true, and shows it anchored to the
 * pressed view. In other chats nothing is shown, but the press is still reported as consumed.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import app.chat.model.MessageItem;
import app.ui.binding2.AudioMessageBindingBase;
import com.selrevel.chat.conversation.ChatAdapter;

public final class AudioLongClickListener implements View.OnLongClickListener {
    public final AudioMessageBindingBase binding;
    public final ChatAdapter adapter;
    public final MessageItem conversation;

    public AudioLongClickListener(ChatAdapter chatAdapter, MessageItem messageItem, AudioMessageBindingBase audioMessageBindingBase) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
        this.binding = audioMessageBindingBase;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChatAdapter chatAdapter = this.adapter;
        MessageItem messageItem = this.conversation;
        AudioMessageBindingBase audioMessageBindingBase = this.binding;
        Intrinsics.checkNotNullParameter(chatAdapter, "this$0");
        Intrinsics.checkNotNullParameter(messageItem, "$conversation");
        Intrinsics.checkNotNullParameter(audioMessageBindingBase, "$this_with");
        if (chatAdapter.isGroupChat) {
            // The menu's context is taken from the binding's lottie view, while the anchor is the
            // view that was pressed.
            Context context = audioMessageBindingBase.lottieView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "lottie.context");
            ChatAdapter.createActionMenu(chatAdapter, messageItem, context, "audio", true).show(view);
        }
        // Returning true consumes the long press in every case, so no click follows it even when
        // no menu appears.
        return true;
    }
}
