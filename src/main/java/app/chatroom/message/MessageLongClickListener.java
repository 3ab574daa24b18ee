/*
 * Forwards a long press on a chat message to onMessageLongClick on the adapter's listener with the
 * bound message, without any position.
 */
package app.chatroom.message;

import android.view.View;

import com.selrevel.refactor.chatroom.model.ChatroomMessageComposedModel;

public final class MessageLongClickListener implements View.OnLongClickListener {

    public final ChatroomMessageAdapter owner;
    public final ChatroomMessageComposedModel message;

    public MessageLongClickListener(ChatroomMessageAdapter owner, ChatroomMessageComposedModel message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View v) {
        owner.listener.onMessageLongClick(message);
        // Returning true consumes the long press, so the view's normal click is not fired
        // afterwards.
        return true;
    }
}
