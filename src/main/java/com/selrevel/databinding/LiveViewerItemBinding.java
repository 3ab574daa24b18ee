/*
 * Holds the views of live_viewer_item under a ConstraintLayout root. These are two Guidelines, an
 * avatar, name and real-name texts, and like and love counts each with an icon. Both inflate
 * overloads end in bind, which resolves all nine children by id and only then builds the binding;
 * a single missing child makes it throw instead. getRoot returns the root as cast in bind.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class LiveViewerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are required children too, so removing either from the layout makes bind throw even
   * though they show no content.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView liveViewersAvatar;

  @NonNull
  public final TextView liveViewersLikes;

  @NonNull
  public final ImageView liveViewersLikesIcon;

  @NonNull
  public final TextView liveViewersLoves;

  @NonNull
  public final ImageView liveViewersLovesIcon;

  @NonNull
  public final TextView liveViewersName;

  @NonNull
  public final TextView liveViewersRealname;

  private LiveViewerItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ImageView liveViewersAvatar,
      @NonNull TextView liveViewersLikes, @NonNull ImageView liveViewersLikesIcon,
      @NonNull TextView liveViewersLoves, @NonNull ImageView liveViewersLovesIcon,
      @NonNull TextView liveViewersName, @NonNull TextView liveViewersRealname) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.liveViewersAvatar = liveViewersAvatar;
    this.liveViewersLikes = liveViewersLikes;
    this.liveViewersLikesIcon = liveViewersLikesIcon;
    this.liveViewersLoves = liveViewersLoves;
    this.liveViewersLovesIcon = liveViewersLovesIcon;
    this.liveViewersName = liveViewersName;
    this.liveViewersRealname = liveViewersRealname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the new root itself rather than the
    // parent. The parent, when given, only supplies layout parameters, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.live_viewer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewerItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each writes its id first, so the break leaves id at the first
    // missing view. For example, if guideline_2 is absent, guideline_1 is found, id is
    // R.id.guideline_2, and the later seven lookups never run.
    missingId: {
      // Ids use underscored resource names while fields drop the underscores, as guideline_1
      // becomes guideline1 and live_viewers_likes_icon becomes liveViewersLikesIcon.
      id = R.id.guideline_1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.live_viewers_avatar;
      ImageView liveViewersAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveViewersAvatar == null) {
        break missingId;
      }

      id = R.id.live_viewers_likes;
      TextView liveViewersLikes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveViewersLikes == null) {
        break missingId;
      }

      id = R.id.live_viewers_likes_icon;
      ImageView liveViewersLikesIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveViewersLikesIcon == null) {
        break missingId;
      }

      id = R.id.live_viewers_loves;
      TextView liveViewersLoves = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveViewersLoves == null) {
        break missingId;
      }

      id = R.id.live_viewers_loves_icon;
      ImageView liveViewersLovesIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveViewersLovesIcon == null) {
        break missingId;
      }

      id = R.id.live_viewers_name;
      TextView liveViewersName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveViewersName == null) {
        break missingId;
      }

      id = R.id.live_viewers_realname;
      TextView liveViewersRealname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveViewersRealname == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeeded. The root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LiveViewerItemBinding((ConstraintLayout) rootView, guideline1, guideline2,
          liveViewersAvatar, liveViewersLikes, liveViewersLikesIcon, liveViewersLoves,
          liveViewersLovesIcon, liveViewersName, liveViewersRealname);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
