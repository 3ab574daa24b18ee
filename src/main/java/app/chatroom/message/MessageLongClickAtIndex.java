/*
 * Forwards a long press on a chat message to onMessageLongClickAt on the adapter's listener, with
 * the message and position captured at construction.
 */
package app.chatroom.message;

import android.view.View;

import com.selrevel.refactor.chatroom.model.ChatroomMessageComposedModel;

public final class MessageLongClickAtIndex implements View.OnLongClickListener {

    public final ChatroomMessageAdapter owner;
    public final ChatroomMessageComposedModel message;
    public final int position;

    public MessageLongClickAtIndex(ChatroomMessageAdapter owner, ChatroomMessageComposedModel message, int position) {
        this.owner = owner;
        this.message = message;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        owner.listener.onMessageLongClickAt(message, position);
        // Returning true consumes the long press, so no ordinary click follows it on this view.
        return true;
    }
}
