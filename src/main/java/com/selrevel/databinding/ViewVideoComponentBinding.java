/*
 * Declares the abstract data binding for view_video_component, a video card holding an embedded
 * player view, playback views (play/pause and mute images, a seek bar, current time, separator and
 * duration texts), views named live, videoSetting and feedback, and a user avatar, name and
 * description. It declares no bound variables, only public final view fields set once through the
 * constructor. The static inflate and bind overloads all end in inherited calls given this
 * layout's id, whose result is cast to this type. The non-deprecated overloads pass a null binding
 * component and read DataBindingUtil's mapper first.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * A data binding for {@code view_video_component.xml}.
 */
@SuppressWarnings({"DanglingJavadoc"})
public abstract class ViewVideoComponentBinding extends ViewDataBinding {
  // Views
  @NonNull
  public final RelativeLayout background;

  // A ConstraintLayout Group: the library applies its visibility to every view it references, so
  // toggling it shows or hides that whole set at once.
  @NonNull
  public final Group complementsContainer;

  @NonNull
  public final ConstraintLayout container;

  // Another Group; the same visibility rule holds for the views it references.
  @NonNull
  public final Group controls;

  @NonNull
  public final AppCompatTextView currentTime;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final AppCompatTextView feedback;

  // A Guideline only positions other views inside the ConstraintLayout and draws nothing.
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageMuteUnmute;

  @NonNull
  public final ImageView imagePlayPause;

  @NonNull
  public final ImageView live;

  @NonNull
  public final RelativeLayout playPausePlayer;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final AppCompatTextView separator;

  @NonNull
  public final CardView video;

  @NonNull
  public final AppCompatTextView videoDescription;

  @NonNull
  public final ImageView videoSetting;

  @NonNull
  public final ImageView videoUserAvatar;

  @NonNull
  public final AppCompatTextView videoUserName;

  // A player view from the imported androidyoutubeplayer library, held here like any other view.
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  // Parameters after the local field count follow the field names alphabetically, from background
  // to youtubePlayerView, so a subclass must pass the views in that order; component, root and
  // count go to ViewDataBinding first.
  public ViewVideoComponentBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RelativeLayout background, @NonNull Group complementsContainer,
      @NonNull ConstraintLayout container, @NonNull Group controls,
      @NonNull AppCompatTextView currentTime, @NonNull AppCompatTextView duration,
      @NonNull AppCompatTextView feedback, @NonNull Guideline guideline,
      @NonNull ImageView imageMuteUnmute, @NonNull ImageView imagePlayPause,
      @NonNull ImageView live, @NonNull RelativeLayout playPausePlayer, @NonNull SeekBar seek,
      @NonNull AppCompatTextView separator, @NonNull CardView video,
      @NonNull AppCompatTextView videoDescription, @NonNull ImageView videoSetting,
      @NonNull ImageView videoUserAvatar, @NonNull AppCompatTextView videoUserName,
      @NonNull YouTubePlayerView youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.complementsContainer = complementsContainer;
    this.container = container;
    this.controls = controls;
    this.currentTime = currentTime;
    this.duration = duration;
    this.feedback = feedback;
    this.guideline = guideline;
    this.imageMuteUnmute = imageMuteUnmute;
    this.imagePlayPause = imagePlayPause;
    this.live = live;
    this.playPausePlayer = playPausePlayer;
    this.seek = seek;
    this.separator = separator;
    this.video = video;
    this.videoDescription = videoDescription;
    this.videoSetting = videoSetting;
    this.videoUserAvatar = videoUserAvatar;
    this.videoUserName = videoUserName;
    this.youtubePlayerView = youtubePlayerView;
  }

  //--------------------------------------------------------------Inflate--
  public static ViewVideoComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the deprecated (LayoutInflater, Object) overload; the null is the binding
    // component, not a parent.
    return inflate(inflater, null);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View hierarchy.
   * @param bindingComponent The DataBindingComponent or null.
   */
  @Deprecated
  public static ViewVideoComponentBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false, bindingComponent);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View hierarchy.
   * @param root The view group that these Views will be added to, or null.
   * @param attachToRoot If true, the inflated View hierarchy will be attached to root.
   */
  public static ViewVideoComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as the four-argument form, with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View hierarchy.
   * @param root The view group that these Views will be added to, or null.
   * @param attachToRoot If true, the inflated View hierarchy will be attached to root.
   * @param bindingComponent The DataBindingComponent or null.
   */
  @Deprecated
  public static ViewVideoComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast assumes inflateInternal yields a binding for this layout; the layout id here must
    // match the one in bind.
    return (ViewVideoComponentBinding)inflateInternal(inflater, R.layout.view_video_component, root, attachToRoot, bindingComponent);
  }

  //---------------------------------------------------------Bind-----
  public static ViewVideoComponentBinding bind(@NonNull View root) {
    // Goes to the two-argument bind with a null component.
    return bind(root, null);
  }

  /**
   * @param root The (root) View of the data-bound layout.
   * @param bindingComponent The DataBindingComponent or null.
   */
  @Deprecated
  public static ViewVideoComponentBinding bind(@NonNull View root, Object bindingComponent) {
    // The inherited bind takes the component first, then the root and layout id.
    return (ViewVideoComponentBinding)bind(bindingComponent, root, R.layout.view_video_component);
  }
}
