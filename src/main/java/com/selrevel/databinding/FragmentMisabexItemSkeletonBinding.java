/*
 * Gives typed access to the views of the fragment_misabex_item_skeleton layout, whose root is a
 * ShimmerFrameLayout. The inflate methods create the layout, optionally attach it to a parent, and
 * hand the root to bind. Bind looks up each required child by id and throws a NullPointerException
 * naming the first id it cannot find. The constructor is private, so bind is the only way to build
 * an instance, and every field it fills has already been checked for null.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selrevel.R;

public final class FragmentMisabexItemSkeletonBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the same object is also exposed as the public skeleton field, and
   * both come from the view passed to bind.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ConstraintLayout clInteractionContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView misabexFeedAvatar;

  @NonNull
  public final ImageView misabexFeedComment;

  @NonNull
  public final ImageView misabexFeedLike;

  @NonNull
  public final ImageView misabexFeedMore;

  @NonNull
  public final ImageView misabexFeedSend;

  @NonNull
  public final TextView misabexItemCommentsAmount;

  @NonNull
  public final TextView misabexItemLikeAmount;

  @NonNull
  public final ImageView misabexItemLove;

  @NonNull
  public final TextView misabexItemLoveAmount;

  @NonNull
  public final TextView misabexItemTitle;

  /**
   * Typed as a plain View, not a TextView like the other text fields, so bind does no cast for
   * this id and accepts any view type.
   */
  @NonNull
  public final View misabexItemUsername;

  @NonNull
  public final Guideline guidelineHor5;

  @NonNull
  public final Guideline guidelineHor50;

  @NonNull
  public final Guideline guidelineHor90;

  @NonNull
  public final Guideline guidelineVer05;

  @NonNull
  public final Guideline guidelineVer89;

  @NonNull
  public final Guideline guidelineVer95;

  /**
   * Refers to the same ShimmerFrameLayout as rootView, giving callers public access to it without
   * going through getRoot.
   */
  @NonNull
  public final ShimmerFrameLayout skeleton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentMisabexItemSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConstraintLayout clInteractionContainer, @NonNull ConstraintLayout container,
      @NonNull ImageView misabexFeedAvatar, @NonNull ImageView misabexFeedComment,
      @NonNull ImageView misabexFeedLike, @NonNull ImageView misabexFeedMore,
      @NonNull ImageView misabexFeedSend, @NonNull TextView misabexItemCommentsAmount,
      @NonNull TextView misabexItemLikeAmount, @NonNull ImageView misabexItemLove,
      @NonNull TextView misabexItemLoveAmount, @NonNull TextView misabexItemTitle,
      @NonNull View misabexItemUsername, @NonNull Guideline guidelineHor5,
      @NonNull Guideline guidelineHor50, @NonNull Guideline guidelineHor90,
      @NonNull Guideline guidelineVer05, @NonNull Guideline guidelineVer89,
      @NonNull Guideline guidelineVer95, @NonNull ShimmerFrameLayout skeleton) {
    this.rootView = rootView;
    this.clInteractionContainer = clInteractionContainer;
    this.container = container;
    this.misabexFeedAvatar = misabexFeedAvatar;
    this.misabexFeedComment = misabexFeedComment;
    this.misabexFeedLike = misabexFeedLike;
    this.misabexFeedMore = misabexFeedMore;
    this.misabexFeedSend = misabexFeedSend;
    this.misabexItemCommentsAmount = misabexItemCommentsAmount;
    this.misabexItemLikeAmount = misabexItemLikeAmount;
    this.misabexItemLove = misabexItemLove;
    this.misabexItemLoveAmount = misabexItemLoveAmount;
    this.misabexItemTitle = misabexItemTitle;
    this.misabexItemUsername = misabexItemUsername;
    this.guidelineHor5 = guidelineHor5;
    this.guidelineHor50 = guidelineHor50;
    this.guidelineHor90 = guidelineHor90;
    this.guidelineVer05 = guidelineVer05;
    this.guidelineVer89 = guidelineVer89;
    this.guidelineVer95 = guidelineVer95;
    this.skeleton = skeleton;
  }

  /**
   * Returns the root typed as ShimmerFrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the root to a container
   * themselves.
   */
  @NonNull
  public static FragmentMisabexItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMisabexItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. Given a parent,
    // LayoutInflater still builds layout params from it, and with false it returns the inflated
    // root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_misabex_item_skeleton, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException instead of returning null when a required view is absent, and
   * ClassCastException when a view or the root has a different type than its field.
   */
  @NonNull
  public static FragmentMisabexItemSkeletonBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The id variable is reassigned before every lookup, so after a break it holds exactly the id
    // that failed. For example, if misabex_feed_like is absent, the message names that id and the
    // views after it are never looked up.
    missingId: {
      id = R.id.clInteractionContainer;
      ConstraintLayout clInteractionContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clInteractionContainer == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.misabex_feed_avatar;
      ImageView misabexFeedAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (misabexFeedAvatar == null) {
        break missingId;
      }

      id = R.id.misabex_feed_comment;
      ImageView misabexFeedComment = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (misabexFeedComment == null) {
        break missingId;
      }

      id = R.id.misabex_feed_like;
      ImageView misabexFeedLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (misabexFeedLike == null) {
        break missingId;
      }

      id = R.id.misabex_feed_more;
      ImageView misabexFeedMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (misabexFeedMore == null) {
        break missingId;
      }

      id = R.id.misabex_feed_send;
      ImageView misabexFeedSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (misabexFeedSend == null) {
        break missingId;
      }

      id = R.id.misabex_item_comments_amount;
      TextView misabexItemCommentsAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (misabexItemCommentsAmount == null) {
        break missingId;
      }

      id = R.id.misabex_item_like_amount;
      TextView misabexItemLikeAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (misabexItemLikeAmount == null) {
        break missingId;
      }

      id = R.id.misabex_item_love;
      ImageView misabexItemLove = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (misabexItemLove == null) {
        break missingId;
      }

      id = R.id.misabex_item_love_amount;
      TextView misabexItemLoveAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (misabexItemLoveAmount == null) {
        break missingId;
      }

      id = R.id.misabex_item_title;
      TextView misabexItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (misabexItemTitle == null) {
        break missingId;
      }

      id = R.id.misabex_item_username;
      // No cast, matching the View type of the field.
      View misabexItemUsername = ViewBindings.findChildViewById(rootView, id);
      if (misabexItemUsername == null) {
        break missingId;
      }

      id = R.id.guideline_hor_5;
      Guideline guidelineHor5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineHor5 == null) {
        break missingId;
      }

      id = R.id.guideline_hor_50;
      Guideline guidelineHor50 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineHor50 == null) {
        break missingId;
      }

      id = R.id.guideline_hor_90;
      Guideline guidelineHor90 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineHor90 == null) {
        break missingId;
      }

      id = R.id.guideline_ver_05;
      Guideline guidelineVer05 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineVer05 == null) {
        break missingId;
      }

      id = R.id.guideline_ver_89;
      Guideline guidelineVer89 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineVer89 == null) {
        break missingId;
      }

      id = R.id.guideline_ver_95;
      Guideline guidelineVer95 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineVer95 == null) {
        break missingId;
      }

      // The root itself serves as the skeleton, so it needs no lookup or null check; the cast
      // throws ClassCastException if the layout's root is not a ShimmerFrameLayout.
      ShimmerFrameLayout skeleton = (ShimmerFrameLayout) rootView;

      return new FragmentMisabexItemSkeletonBinding((ShimmerFrameLayout) rootView,
          clInteractionContainer, container, misabexFeedAvatar, misabexFeedComment, misabexFeedLike,
          misabexFeedMore, misabexFeedSend, misabexItemCommentsAmount, misabexItemLikeAmount,
          misabexItemLove, misabexItemLoveAmount, misabexItemTitle, misabexItemUsername, guidelineHor5,
          guidelineHor50, guidelineHor90, guidelineVer05, guidelineVer89, guidelineVer95, skeleton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
