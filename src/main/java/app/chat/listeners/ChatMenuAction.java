/*
 * Acts on a choice from a message's action menu. Id 1 resends the message, and id 2 copies its
 * text to the clipboard and confirms with a toast. Id 3 deletes the message for its sender and
 * starts a reply for anyone else. Any other id is ignored.
 */
package app.chat.listeners;

import android.content.Context;

import app.chat.model.MessageItem;
import com.selrevel.chat.conversation.ChatAdapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.Toast;
import com.selrevel.R;
import me.piruin.quickaction.ActionItem;
import me.piruin.quickaction.QuickAction;

public final class ChatMenuAction implements QuickAction.OnActionItemClickListener {
    public final ChatAdapter adapter;
    public final MessageItem conversation;
    /**
     * Only the copy action uses this, to get the clipboard service and show the toast.
     */
    public final Context context;
    /**
     * Decides what action 3 does: true deletes the message, false replies to it.
     */
    public final boolean isSender;

    public ChatMenuAction(ChatAdapter chatAdapter, MessageItem messageItem, Context context, boolean isSender) {
        this.adapter = chatAdapter;
        this.conversation = messageItem;
        this.context = context;
        this.isSender = isSender;
    }

    @Override
    public void onItemClick(ActionItem item) {
        switch (item.getActionId()) {
            case 1:
                adapter.listener.onMessageResent(conversation);
                break;
            case 2:
                String message = conversation.getAttributes().getText();
                // The clip built below replaces whatever was on the clipboard before.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", message);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, context.getResources().getText(R.string.copied_message).toString(), Toast.LENGTH_SHORT).show();
                break;
            case 3:
                if (isSender) {
                    adapter.listener.onMessageDeleted(conversation);
                } else {
                    adapter.listener.onMessageReplyClicked(conversation);
                }
                break;
        }
    }
}
