/*
 * Forwards a tap on a message's delete control to onMessageAction on the adapter's listener,
 * passing the bound message; report taps go through the same callback.
 */
package app.chatroom.message;

import android.view.View;

import com.selrevel.refactor.chatroom.model.ChatroomMessageComposedModel;

public final class MessageDeleteClickListener implements View.OnClickListener {

    public final ChatroomMessageAdapter owner;
    public final ChatroomMessageComposedModel message;

    public MessageDeleteClickListener(ChatroomMessageAdapter owner, ChatroomMessageComposedModel message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        owner.listener.onMessageAction(message);
    }
}
