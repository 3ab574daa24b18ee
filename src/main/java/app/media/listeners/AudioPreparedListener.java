/*
 * Forwards the MediaPlayer prepared callback to the held AudioPlayer, calling its a method with
 * the listener given at construction.
 */
package app.media.listeners;

import android.media.MediaPlayer;

import com.instabug.library.internal.media.AudioPlayer;

public class AudioPreparedListener implements MediaPlayer.OnPreparedListener {

  public final AudioPlayer player;

  public final AudioPlayer.d listener;

  public AudioPreparedListener(AudioPlayer player, AudioPlayer.d listener) {
    this.player = player;
    this.listener = listener;
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    player.a(listener);
  }
}
