/*
 * Forwards the MediaPlayer completion callback to the held AudioPlayer by calling its b method.
 */
package app.media.listeners;

import android.media.MediaPlayer;

import com.instabug.library.internal.media.AudioPlayer;

public class AudioCompletionListener implements MediaPlayer.OnCompletionListener {

  public final AudioPlayer player;

  public AudioCompletionListener(AudioPlayer player) { this.player = player; }

  @Override
  public void onCompletion(MediaPlayer mp) {
    player.b();
  }
}
