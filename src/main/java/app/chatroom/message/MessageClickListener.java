/*
 * Forwards a tap on a chat message to the adapter's listener through onMessageClick with the
 * message bound at construction; owner.listener is looked up at click time.
 */
package app.chatroom.message;

import android.view.View;

import com.selrevel.refactor.chatroom.model.ChatroomMessageComposedModel;

public final class MessageClickListener implements View.OnClickListener {

    public final ChatroomMessageAdapter owner;
    public final ChatroomMessageComposedModel message;

    public MessageClickListener(ChatroomMessageAdapter owner, ChatroomMessageComposedModel message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        owner.listener.onMessageClick(message);
    }
}
