/*
 * Does the same two steps as the clear listener on any click: nulls the view model's last message,
 * then hides the fragment's pop-ups.
 */
package app.chatroom;

import android.view.View;

import com.selrevel.refactor.post.ChatroomFragment;

public final class ChatroomResetClickListener implements View.OnClickListener {
    public final ChatroomFragment chatroom;

    public ChatroomResetClickListener(ChatroomFragment chatroomFragment) {
        this.chatroom = chatroomFragment;
    }

    @Override
    public final void onClick(View view) {
        this.chatroom.getChatroomViewModel().lastMessage = null;
        this.chatroom.hidePopUps();
    }
}
