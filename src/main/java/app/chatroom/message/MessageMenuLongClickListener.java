/*
 * Forwards a long press on a message's menu area to onMessageLongClick on the adapter's listener,
 * passing the bound message.
 */
package app.chatroom.message;

import android.view.View;

import com.selrevel.refactor.chatroom.model.ChatroomMessageComposedModel;

public final class MessageMenuLongClickListener implements View.OnLongClickListener {

    public final ChatroomMessageAdapter owner;
    public final ChatroomMessageComposedModel message;

    public MessageMenuLongClickListener(ChatroomMessageAdapter owner, ChatroomMessageComposedModel message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View v) {
        owner.listener.onMessageLongClick(message);
        // Returning true consumes the event so the view does not also perform a click.
        return true;
    }
}
