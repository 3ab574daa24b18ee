/*
 * Holds the views of live_comment_item. Its root ConstraintLayout is itself the comment container,
 * and it also holds a nested comment layout, a pin and verified layout, avatar, pin, subscribed
 * and verified images, and name and comment texts. inflate always inflates detached and adds the
 * view to the parent by hand, then both routes go through bind. bind looks up each child by id in
 * a fixed order and throws on the first one missing, so a binding exists only when all views are
 * present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class LiveCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout comment;

  @NonNull
  public final ConstraintLayout constraintPinVerified;

  @NonNull
  public final ImageView liveCommentAvatar;

  @NonNull
  public final TextView liveCommentComment;

  /**
   * Refers to the same object as rootView, since bind takes it from the root rather than by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout liveCommentContainer;

  @NonNull
  public final TextView liveCommentName;

  @NonNull
  public final ImageView liveCommentPin;

  @NonNull
  public final ImageView liveCommentSubscribed;

  @NonNull
  public final ImageView liveCommentVerified;

  private LiveCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout comment, @NonNull ConstraintLayout constraintPinVerified,
      @NonNull ImageView liveCommentAvatar, @NonNull TextView liveCommentComment,
      @NonNull ConstraintLayout liveCommentContainer, @NonNull TextView liveCommentName,
      @NonNull ImageView liveCommentPin, @NonNull ImageView liveCommentSubscribed,
      @NonNull ImageView liveCommentVerified) {
    this.rootView = rootView;
    this.comment = comment;
    this.constraintPinVerified = constraintPinVerified;
    this.liveCommentAvatar = liveCommentAvatar;
    this.liveCommentComment = liveCommentComment;
    this.liveCommentContainer = liveCommentContainer;
    this.liveCommentName = liveCommentName;
    this.liveCommentPin = liveCommentPin;
    this.liveCommentSubscribed = liveCommentSubscribed;
    this.liveCommentVerified = liveCommentVerified;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, and attaching happens below.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.live_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break carries the id of the view that was not found out
    // of the block to the throw.
    missingId: {
      id = R.id.comment;
      ConstraintLayout comment = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.constraint_pin_verified;
      ConstraintLayout constraintPinVerified = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintPinVerified == null) {
        break missingId;
      }

      id = R.id.live_comment_avatar;
      ImageView liveCommentAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveCommentAvatar == null) {
        break missingId;
      }

      id = R.id.live_comment_comment;
      TextView liveCommentComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveCommentComment == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup or id update happens here. If the root is
      // not a ConstraintLayout, this cast throws ClassCastException before the name lookup runs.
      ConstraintLayout liveCommentContainer = (ConstraintLayout) rootView;

      id = R.id.live_comment_name;
      TextView liveCommentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveCommentName == null) {
        break missingId;
      }

      id = R.id.live_comment_pin;
      ImageView liveCommentPin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveCommentPin == null) {
        break missingId;
      }

      id = R.id.live_comment_subscribed;
      ImageView liveCommentSubscribed = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveCommentSubscribed == null) {
        break missingId;
      }

      id = R.id.live_comment_verified;
      ImageView liveCommentVerified = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveCommentVerified == null) {
        break missingId;
      }

      return new LiveCommentItemBinding((ConstraintLayout) rootView, comment,
          constraintPinVerified, liveCommentAvatar, liveCommentComment, liveCommentContainer,
          liveCommentName, liveCommentPin, liveCommentSubscribed, liveCommentVerified);
    }
    // For example, if live_comment_pin is absent, the first four lookups and the name lookup
    // succeed. id then still holds R.id.live_comment_pin, and its full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
