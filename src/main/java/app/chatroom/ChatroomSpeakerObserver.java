/*
 * On each true value, restarts the fragment's speaker timer and fades in the tab panel icon
 * through ViewAnimations; false does nothing, and null throws when unboxed.
 */
package app.chatroom;

import android.widget.ImageView;

import com.selrevel.refactor.post.ChatroomFragment;

import app.anim.ViewAnimations;
import androidx.lifecycle.Observer;

public final class ChatroomSpeakerObserver implements Observer<Boolean> {
    public final ChatroomFragment chatroom;

    public ChatroomSpeakerObserver(ChatroomFragment chatroomFragment) {
        this.chatroom = chatroomFragment;
    }

    @Override
    public final void onChanged(Boolean muted) {
        if (muted.booleanValue()) {
            // Cancel comes first so a timer that is already running is stopped before it starts
            // again.
            this.chatroom.getSpeakerTimer().cancel();
            this.chatroom.getSpeakerTimer().start();
            ImageView imageView = this.chatroom.binding.tabPanel.icon;
            ViewAnimations.fadeIn(imageView, 0L, 150L);
        }
    }
}
