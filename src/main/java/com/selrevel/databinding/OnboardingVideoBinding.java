/*
 * Gives typed access to the views of the onboarding_video layout. inflate builds the tree and
 * calls bind, which looks up each required id, throws with the resource name of the first missing
 * one, and otherwise returns a binding whose final fields never change.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class OnboardingVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView, since bind casts the root itself instead of looking up an
   * id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView title;

  /**
   * Typed as the ExoPlayer PlayerView, so the layout must declare that class for the cast in bind
   * to succeed.
   */
  @NonNull
  public final PlayerView video;

  @NonNull
  public final CardView videoContainer;

  private OnboardingVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView description, @NonNull TextView skip,
      @NonNull TextView title, @NonNull PlayerView video, @NonNull CardView videoContainer) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.skip = skip;
    this.title = title;
    this.video = video;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned root is the layout itself; when attachToParent is
   * true the parent must be non-null, because addView is then called on it directly.
   */
  @NonNull
  public static OnboardingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingVideoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // A null lookup breaks out of this block to the throw below, with id still naming that lookup;
    // for example, a missing skip view leaves id as R.id.skip and the message ends with that
    // id's resource name.
    missingId: {
      // No id is assigned for this cast, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = (TextView) ViewBindings.findChildViewById(rootView, R.id.skip);
      if (skip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.video;
      PlayerView video = (PlayerView) ViewBindings.findChildViewById(rootView, R.id.video);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_container;
      CardView videoContainer = (CardView) ViewBindings.findChildViewById(rootView, R.id.video_container);
      if (videoContainer == null) {
        break missingId;
      }

      return new OnboardingVideoBinding((ConstraintLayout) rootView, container, description, skip,
          title, video, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
