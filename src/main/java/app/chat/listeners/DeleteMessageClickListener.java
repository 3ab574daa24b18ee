/*
 * Dialog handler that deletes one message. It asks the fragment's view model to delete the item,
 * removes the same item from the fragment's chat adapter so the list updates at once, and shows a
 * short toast confirming the deletion.
 */
package app.chat.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.widget.Toast;

import app.chat.model.MessageItem;
import com.selrevel.R;
import com.selrevel.chat.conversation.ChatAdapter;
import com.selrevel.chat.conversation.ConversationFragment;

public final class DeleteMessageClickListener implements DialogInterface.OnClickListener {
    public final MessageItem deleteItem;
    public final ConversationFragment fragment;

    public DeleteMessageClickListener(ConversationFragment conversationFragment, MessageItem messageItem) {
        this.fragment = conversationFragment;
        this.deleteItem = messageItem;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ConversationFragment conversationFragment = this.fragment;
        MessageItem messageItem = this.deleteItem;
        Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
        Intrinsics.checkNotNullParameter(messageItem, "$deleteItem");
        // The view model call comes first, so the delete request is still made even if the adapter
        // turns out not to be set.
        conversationFragment.getViewModel().deleteMessage(messageItem);
        ChatAdapter chatAdapter = conversationFragment.adapter;
        if (chatAdapter != null) {
            chatAdapter.removeConversation(messageItem);
            Toast.makeText(conversationFragment.getContext(), String.valueOf(conversationFragment.getResources().getText(R.string.deleted_message)), Toast.LENGTH_SHORT).show();
            return;
        }
        // An unset adapter ends in an UninitializedPropertyAccessException naming "adapter", and
        // no toast is shown.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
