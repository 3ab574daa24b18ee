/*
 * Forwards a tap on a message's report control to onMessageAction on the adapter's listener with
 * the bound message, the same callback delete taps use.
 */
package app.chatroom.message;

import android.view.View;

import com.selrevel.refactor.chatroom.model.ChatroomMessageComposedModel;

public final class MessageReportClickListener implements View.OnClickListener {

    public final ChatroomMessageAdapter owner;
    public final ChatroomMessageComposedModel message;

    public MessageReportClickListener(ChatroomMessageAdapter owner, ChatroomMessageComposedModel message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        owner.listener.onMessageAction(message);
    }
}
