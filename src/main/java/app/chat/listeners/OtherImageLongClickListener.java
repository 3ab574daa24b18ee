/*
 * For group chats only, shows the adapter's action menu for its message at the pressed view on a
 * long press, with the bound row's image view as context.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.ui.binding2.MisabexPostBinding;
import app.chat.model.MessageItem;
import com.selrevel.chat.conversation.ChatAdapter;

public final class OtherImageLongClickListener implements View.OnLongClickListener {
    public final ChatAdapter adapter;
    public final MisabexPostBinding binding;
    public final MessageItem conversation;

    public OtherImageLongClickListener(ChatAdapter chatAdapter, MessageItem messageItem, MisabexPostBinding misabexPostBinding) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
        this.binding = misabexPostBinding;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ChatAdapter this$0 = this.adapter;
        MessageItem conversation = this.conversation;
        MisabexPostBinding this_with = this.binding;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(conversation, "$conversation");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        if (this$0.isGroupChat) {
            // The arguments "other" and false are passed unchanged.
            ChatAdapter.createActionMenu(this$0, conversation, this_with.image.getContext(), "other", false).show(view);
        }
        // Always true, so Android treats the long press as handled and suppresses the click that
        // would follow.
        return true;
    }
}
