/*
 * Scrolls the chatroom to its latest message whenever the observed Boolean is true; false is
 * ignored, and a null value would throw when unboxed.
 */
package app.chatroom;

import com.selrevel.refactor.post.ChatroomFragment;

import androidx.lifecycle.Observer;

public final class ChatroomPromptObserver implements Observer<Boolean> {
    public final ChatroomFragment chatroom;

    public ChatroomPromptObserver(ChatroomFragment chatroomFragment) {
        this.chatroom = chatroomFragment;
    }

    @Override
    public final void onChanged(Boolean loading) {
        if (loading.booleanValue()) {
            this.chatroom.scrollToLatest();
        }
    }
}
