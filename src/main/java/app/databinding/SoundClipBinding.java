/*
 * Abstract binding for an audio trimming screen: duration and time labels, play controls, a
 * progress bar and a custom trim seek bar. It declares two variables, a TrimmingCallbacks player
 * and a MusicSelectorViewModel, whose setters every concrete subclass must implement. The fields
 * mPlayer and mMusicViewModel exist for them and start null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.refactor.misabex.soundclip.selector.MusicSelectorViewModel;
import com.selrevel.utils.customviews.CustomAudioTrimSeekBar;
import com.google.android.exoplayer2.ui.PlayerControlView;

import app.talvodor.trimming.TrimmingCallbacks;

public abstract class SoundClipBinding extends ViewDataBinding {
  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressInfo;

  @NonNull
  public final CustomAudioTrimSeekBar seekBarFullTrack;

  @NonNull
  public final TextView startTime;

  /**
   * Null until assigned; no getter exists here, so subclasses read it directly.
   */
  public TrimmingCallbacks mPlayer;

  public MusicSelectorViewModel mMusicViewModel;

  /**
   * Arguments follow this order, not the field order; the seek bar comes fifth, after the two
   * guidelines and the PlayerControlView.
   */
  public SoundClipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView duration, Guideline guideRight, Guideline guidelineProgress,
      PlayerControlView playerControls, CustomAudioTrimSeekBar seekBarFullTrack, TextView startTime,
      TextView endTime, ImageView playImage, ImageView playPause, TextView progressInfo,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.seekBarFullTrack = seekBarFullTrack;
    this.startTime = startTime;
    this.endTime = endTime;
    this.playImage = playImage;
    this.playPause = playPause;
    this.progressInfo = progressInfo;
    this.progressBar = progressBar;
  }

  public abstract void setPlayer(@Nullable TrimmingCallbacks player);

  public abstract void setMusicViewModel(@Nullable MusicSelectorViewModel musicViewModel);
}
