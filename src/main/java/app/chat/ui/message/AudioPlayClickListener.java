/*
 * Toggles playback of one audio message on the single AudioPlayer owned by the adapter, so every
 * row shares that player. The message's audioState picks the branch. When it is NONE, playback
 * starts, the state becomes PLAYING and the pause icon is shown. Any other state makes the same
 * b() and a(PAUSE) calls, resets the state to NONE and shows the play icon.
 */
package app.chat.ui.message;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.selrevel.R;
import com.instabug.library.internal.media.AudioPlayer;

import java.io.IOException;

import sdk.app.chat.model.MessageAttachment;
import app.media.listeners.AudioPreparedListener;
import app.media2.CoreUtils;

public class AudioPlayClickListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final String filePath;
    public final MessageViewHolder holder;
    public final MessageAttachment message;

    public AudioPlayClickListener(MessageListAdapter adapter, MessageAttachment message, String filePath, MessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.filePath = filePath;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ImageView buttonImage;
        if (message.audioState == com.instabug.chat.model.AudioState.NONE) {
            AudioPlayer audioPlayer = adapter.audioPlayer;
            String path = filePath;

            // These two calls come first in both branches, so the shared player receives them even
            // when it is about to start another file.
            audioPlayer.b();

            audioPlayer.a(AudioPlayer.d.PAUSE);

            AudioPlayer.d start = AudioPlayer.d.START;

            // A null path is only logged and no player call follows, yet the state and icon below
            // still switch to playing.
            if (path == null) {
                CoreUtils.logError("IBG-Core", "Audio file path can not be null");
            } else if (path.equals(audioPlayer.b_3)) {
                audioPlayer.a(start);
            } else {
                // For a new file, the path is stored in b_3 first, so a later click for the same
                // file takes the reuse branch above.
                audioPlayer.b_3 = path;
                try {
                    audioPlayer.c = new MediaPlayer();
                    if (audioPlayer.b_3 != null) {
                        audioPlayer.c.setDataSource(audioPlayer.b_3);
                    }
                    audioPlayer.c.setOnPreparedListener(new AudioPreparedListener(audioPlayer, start));
                    // prepareAsync returns at once, and START reaches the player only through
                    // AudioPreparedListener when preparation finishes. That listener therefore has
                    // to be set before this call.
                    audioPlayer.c.prepareAsync();

                    // When d_3 is set, it becomes the completion listener of each newly created
                    // MediaPlayer.
                    if (audioPlayer.d_3 != null) {
                        audioPlayer.c.setOnCompletionListener(audioPlayer.d_3);
                    }
                } catch (IOException e) {
                    // A setDataSource failure is logged and not rethrown, and the row still
                    // switches to the playing state below.
                    CoreUtils.logErrorWithThrowable("IBG-Core", "Playing audio file failed", e);
                }
            }
            message.audioState = com.instabug.chat.model.AudioState.PLAYING;
            buttonImage = holder.playAudioButton;
            if (buttonImage != null) {
                buttonImage.setImageResource(R.drawable.ibg_core_ic_pause);
            }
        } else {
            AudioPlayer audioPlayer = adapter.audioPlayer;

            audioPlayer.b();

            audioPlayer.a(AudioPlayer.d.PAUSE);
            message.audioState = com.instabug.chat.model.AudioState.NONE;
            buttonImage = holder.playAudioButton;
            if (buttonImage != null) {
                buttonImage.setImageResource(R.drawable.ibg_core_ic_play);
            }
        }
    }

}
