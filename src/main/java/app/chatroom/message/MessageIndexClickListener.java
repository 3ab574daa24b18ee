/*
 * Forwards a tap on a chat message to onMessageClickAt on the adapter's listener, with the message
 * and the position fixed when this handler was created.
 */
package app.chatroom.message;

import android.view.View;

import com.selrevel.refactor.chatroom.model.ChatroomMessageComposedModel;

public final class MessageIndexClickListener implements View.OnClickListener {

    public final ChatroomMessageAdapter owner;
    public final ChatroomMessageComposedModel message;
    public final int position;

    public MessageIndexClickListener(ChatroomMessageAdapter owner, ChatroomMessageComposedModel message, int position) {
        this.owner = owner;
        this.message = message;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // owner.listener is read at click time rather than captured, so a replaced listener
        // receives the call.
        owner.listener.onMessageClickAt(message, position);
    }
}
