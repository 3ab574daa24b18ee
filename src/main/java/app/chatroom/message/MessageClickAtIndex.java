/*
 * Forwards a tap on a chat message to the adapter's listener through onMessageClickAt, passing the
 * message and the position captured when this handler was built.
 */
package app.chatroom.message;

import android.view.View;

import com.selrevel.refactor.chatroom.model.ChatroomMessageComposedModel;

public final class MessageClickAtIndex implements View.OnClickListener {

    public final ChatroomMessageAdapter owner;
    public final ChatroomMessageComposedModel message;
    public final int position;

    public MessageClickAtIndex(ChatroomMessageAdapter owner, ChatroomMessageComposedModel message, int position) {
        this.owner = owner;
        this.message = message;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // owner.listener is read on every click, so a listener replaced on the adapter later is
        // the one called.
        owner.listener.onMessageClickAt(message, position);
    }
}
