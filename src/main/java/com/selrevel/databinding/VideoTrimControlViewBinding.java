/*
 * Holds typed references to the views of the video_trim_control_view layout, whose root is a
 * LinearLayout: twelve player buttons and time labels plus a progress placeholder. Both inflate
 * overloads inflate the layout without attaching it, optionally add it to the parent, and then
 * pass the root to bind. bind looks up each required id in a fixed order and builds the instance
 * only if every lookup succeeds. The first absent id ends the search and raises a
 * NullPointerException naming that id's resource. Fields never change after construction, so a
 * caller keeps the returned binding for as long as it needs the views.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

/**
 * A view binding for {@code video_trim_control_view.xml}.
 *
 * <p>This documents the IDs of {@link View}s that should be present in an inflated layout.
 *
 * <p>Inflated instances of this layout are returned as the direct type of {@link #getRoot}, a
 * {@link LinearLayout}.
 */
public final class VideoTrimControlViewBinding implements ViewBinding {
  /**
   * The inflated layout's root; getRoot returns it as its concrete LinearLayout type, so callers
   * need no cast.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView exoDuration;

  @NonNull public final ImageButton exoFfwd;

  @NonNull public final ImageButton exoNext;

  @NonNull public final ImageButton exoPause;

  @NonNull public final ImageButton exoPlay;

  @NonNull public final TextView exoPosition;

  @NonNull public final ImageButton exoPrev;

  /**
   * Typed as a plain View rather than a widget, so bind applies no cast to it and accepts any view
   * type carrying this id.
   */
  @NonNull public final View exoProgressPlaceholder;

  @NonNull public final ImageButton exoRepeatToggle;

  @NonNull public final ImageButton exoRew;

  @NonNull public final ImageButton exoShuffle;

  @NonNull public final ImageButton exoVr;

  /**
   * Private: instances come only from bind, after every lookup has succeeded, so every field is
   * non-null.
   */
  private VideoTrimControlViewBinding(@NonNull LinearLayout rootView, @NonNull TextView exoDuration,
      @NonNull ImageButton exoFfwd, @NonNull ImageButton exoNext, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull TextView exoPosition, @NonNull ImageButton exoPrev,
      @NonNull View exoProgressPlaceholder, @NonNull ImageButton exoRepeatToggle,
      @NonNull ImageButton exoRew, @NonNull ImageButton exoShuffle, @NonNull ImageButton exoVr) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoNext = exoNext;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.exoRepeatToggle = exoRepeatToggle;
    this.exoRew = exoRew;
    this.exoShuffle = exoShuffle;
    this.exoVr = exoVr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTrimControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTrimControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true and adds the root
    // afterwards, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.video_trim_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTrimControlViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup yields null it still holds that id,
    // which is what the message after the labelled block names.
    int id;
    missingId: {
      id = R.id.exo_duration;
      // Each result is cast to the expected widget type; a view with this id but of another type
      // raises ClassCastException instead of the missing-view error.
      TextView exoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_next;
      ImageButton exoNext = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_prev;
      ImageButton exoPrev = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = R.id.exo_progress_placeholder;
      View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_repeat_toggle;
      ImageButton exoRepeatToggle = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoRepeatToggle == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.exo_shuffle;
      ImageButton exoShuffle = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoShuffle == null) {
        break missingId;
      }

      id = R.id.exo_vr;
      ImageButton exoVr = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoVr == null) {
        break missingId;
      }

      // Reached only if all twelve lookups returned non-null; the root cast requires the layout's
      // root to be a LinearLayout.
      return new VideoTrimControlViewBinding((LinearLayout) rootView, exoDuration, exoFfwd, exoNext,
          exoPause, exoPlay, exoPosition, exoPrev, exoProgressPlaceholder, exoRepeatToggle, exoRew,
          exoShuffle, exoVr);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message, e.g. a missing exo_play is reported by that entry name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
