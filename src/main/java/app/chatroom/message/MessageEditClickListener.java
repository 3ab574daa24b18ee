/*
 * Forwards a tap on a message's edit control to onMessageClick on the adapter's listener, the same
 * callback a plain message tap uses, passing the bound message.
 */
package app.chatroom.message;

import android.view.View;

import com.selrevel.refactor.chatroom.model.ChatroomMessageComposedModel;

public final class MessageEditClickListener implements View.OnClickListener {

    public final ChatroomMessageAdapter owner;
    public final ChatroomMessageComposedModel message;

    public MessageEditClickListener(ChatroomMessageAdapter owner, ChatroomMessageComposedModel message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        owner.listener.onMessageClick(message);
    }
}
