package app.chatroom;

import android.widget.ImageView;

import com.selrevel.refactor.post.ChatroomFragment;

import app.anim.ViewAnimations;
import r.u.Observer;

public final class ChatroomSpeakerObserver implements Observer {
    public final ChatroomFragment chatroom;

    public ChatroomSpeakerObserver(ChatroomFragment chatroomFragment) {
        this.chatroom = chatroomFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        int defaultValue = ChatroomFragment.defaultValue;
        if (bool.booleanValue()) {
            // Cancel then start restarts the countdown, so each true value begins a fresh run
            // instead of overlapping runs.
            this.chatroom.speakerTimer.cancel();
            this.chatroom.speakerTimer.start();
            ImageView imageView = this.chatroom.binding.iHeader.ivCircleSpeaker;
            ViewAnimations.fadeIn$default(imageView, 0L, 150L, 1);
        }
    }
}
