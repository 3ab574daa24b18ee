/*
 * Releases its stored media player when playback completes. The player passed to the callback is
 * not used.
 */
package app.chat.notification;

import android.media.MediaPlayer;

public class ReleasePlayerListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer player;

    public ReleasePlayerListener(MediaPlayer mediaPlayer) {
        player = mediaPlayer;
    }

    @Override
    public void onCompletion(final MediaPlayer mediaPlayer) {
        player.release();
    }
}
