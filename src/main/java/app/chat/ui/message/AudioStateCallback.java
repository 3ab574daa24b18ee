/*
 * Player callback bound to one message row. Its a() override puts the message back to the NONE
 * audio state and shows the play icon, matching what AudioPlayClickListener does when it toggles
 * playback off.
 */
package app.chat.ui.message;

import android.widget.ImageView;

import com.selrevel.R;
import com.instabug.library.internal.media.AudioPlayer;

import sdk.app.chat.model.MessageAttachment;

public class AudioStateCallback extends AudioPlayer.a {
    public final MessageViewHolder holder;
    public final MessageAttachment message;

    public AudioStateCallback(String filePath, MessageAttachment message, MessageViewHolder holder) {
        super(filePath);
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void a() {
        message.audioState = com.instabug.chat.model.AudioState.NONE;
        ImageView buttonImage = holder.playAudioButton;
        if (buttonImage != null) {
            buttonImage.setImageResource(R.drawable.ibg_core_ic_play);
        }
    }

}
