/*
 * Forwards a long press on a chat message to onMessageLongClickAt on the adapter's listener, with
 * the message and its captured position.
 */
package app.chatroom.message;

import android.view.View;

import com.selrevel.refactor.chatroom.model.ChatroomMessageComposedModel;

public final class MessageIndexLongClickListener implements View.OnLongClickListener {

    public final ChatroomMessageAdapter owner;
    public final ChatroomMessageComposedModel message;
    public final int position;

    public MessageIndexLongClickListener(ChatroomMessageAdapter owner, ChatroomMessageComposedModel message, int position) {
        this.owner = owner;
        this.message = message;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        owner.listener.onMessageLongClickAt(message, position);
        // Returning true marks the long press as consumed, so the view does not also fire its
        // normal click.
        return true;
    }
}
