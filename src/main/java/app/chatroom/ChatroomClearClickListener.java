/*
 * On click, drops the chatroom view model's stored last message by setting it to null, then asks
 * the fragment to hide its pop-ups.
 */
package app.chatroom;

import android.view.View;

import com.selrevel.refactor.post.ChatroomFragment;

public final class ChatroomClearClickListener implements View.OnClickListener {
    public final ChatroomFragment chatroom;

    public ChatroomClearClickListener(ChatroomFragment chatroomFragment) {
        this.chatroom = chatroomFragment;
    }

    @Override
    public final void onClick(View view) {
        this.chatroom.getChatroomViewModel().lastMessage = null;
        this.chatroom.hidePopUps();
    }
}
