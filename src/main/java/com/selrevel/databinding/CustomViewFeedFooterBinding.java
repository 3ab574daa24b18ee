/*
 * Holds direct references to the thirty views of the feed footer layout. These include the caption
 * and post time; like, love, comment and view counts with their labels; a single shown comment
 * with its author's name, image and subscribe icon; three tiered love images in their own
 * containers; and an animated love icon. The constructor only stores the views it receives. Every
 * static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.custom_view_feed_footer and casts the result to this abstract type. The non-deprecated
 * overloads read the mapper holder first, then delegate with a null component to the deprecated
 * ones that do the work.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;

public abstract class CustomViewFeedFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView caption;

  @NonNull
  public final RelativeLayout commentContainer;

  @NonNull
  public final RelativeLayout commentDetailContainer;

  @NonNull
  public final ImageView commentsIcon;

  @NonNull
  public final TextView commentsQty;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final LinearLayout likeLoveContainer;

  @NonNull
  public final TextView likeQty;

  @NonNull
  public final FrameLayout lottieLoveContainer;

  /**
   * love100, love500 and love1000 each pair with their own RelativeLayout container field,
   * declared further down as love100Container, love500Container and love1000Container.
   */
  @NonNull
  public final ImageView love100;

  @NonNull
  public final ImageView love1000;

  @NonNull
  public final RelativeLayout love1000Container;

  @NonNull
  public final RelativeLayout love100Container;

  @NonNull
  public final ImageView love500;

  @NonNull
  public final RelativeLayout love500Container;

  /**
   * Typed as LottieAnimationView from the Lottie library instead of ImageView, so callers can
   * drive its animation playback directly.
   */
  @NonNull
  public final LottieAnimationView loveIcon;

  @NonNull
  public final TextView loveQty;

  @NonNull
  public final TextView loveQtyTag;

  @NonNull
  public final ImageView navigateIcon;

  @NonNull
  public final TextView postTime;

  /**
   * Declared as a plain View, so only base View calls are available on it without a cast.
   */
  @NonNull
  public final View spaceHolder;

  @NonNull
  public final TextView tvFake;

  @NonNull
  public final TextView tvLabelLikes;

  @NonNull
  public final TextView tvLabelViews;

  @NonNull
  public final TextView userComment;

  @NonNull
  public final ImageView userCommentImage;

  @NonNull
  public final TextView userCommentName;

  @NonNull
  public final ImageView userCommentSubscribeIcon;

  @NonNull
  public final TextView viewsQty;

  /**
   * Parameters follow the sorted field names. For example, love1000Container comes before
   * love100Container because the character 0 sorts before C. A subclass must pass its views in
   * this order, since many share a type and a swap among them would still compile.
   */
  public CustomViewFeedFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caption, RelativeLayout commentContainer, RelativeLayout commentDetailContainer,
      ImageView commentsIcon, TextView commentsQty, ConstraintLayout footerContainer,
      ImageView likeIcon, LinearLayout likeLoveContainer, TextView likeQty,
      FrameLayout lottieLoveContainer, ImageView love100, ImageView love1000,
      RelativeLayout love1000Container, RelativeLayout love100Container, ImageView love500,
      RelativeLayout love500Container, LottieAnimationView loveIcon, TextView loveQty,
      TextView loveQtyTag, ImageView navigateIcon, TextView postTime, View spaceHolder,
      TextView tvFake, TextView tvLabelLikes, TextView tvLabelViews, TextView userComment,
      ImageView userCommentImage, TextView userCommentName, ImageView userCommentSubscribeIcon,
      TextView viewsQty) {
    // _localFieldCount is passed to the base unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.commentContainer = commentContainer;
    this.commentDetailContainer = commentDetailContainer;
    this.commentsIcon = commentsIcon;
    this.commentsQty = commentsQty;
    this.footerContainer = footerContainer;
    this.likeIcon = likeIcon;
    this.likeLoveContainer = likeLoveContainer;
    this.likeQty = likeQty;
    this.lottieLoveContainer = lottieLoveContainer;
    this.love100 = love100;
    this.love1000 = love1000;
    this.love1000Container = love1000Container;
    this.love100Container = love100Container;
    this.love500 = love500;
    this.love500Container = love500Container;
    this.loveIcon = loveIcon;
    this.loveQty = loveQty;
    this.loveQtyTag = loveQtyTag;
    this.navigateIcon = navigateIcon;
    this.postTime = postTime;
    this.spaceHolder = spaceHolder;
    this.tvFake = tvFake;
    this.tvLabelLikes = tvLabelLikes;
    this.tvLabelViews = tvLabelViews;
    this.userComment = userComment;
    this.userCommentImage = userCommentImage;
    this.userCommentName = userCommentName;
    this.userCommentSubscribeIcon = userCommentSubscribeIcon;
    this.viewsQty = viewsQty;
  }

  @NonNull
  public static CustomViewFeedFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component routes to the four-argument overload, which inflates with the caller's
    // parent and attach choice.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CustomViewFeedFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument overload, which inflates with no parent and with attachToRoot
    // false.
    return inflate(inflater, null);
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static CustomViewFeedFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CustomViewFeedFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_view_feed_footer, root, attachToRoot, component);
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static CustomViewFeedFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, the caller must add the returned footer root
    // to a hierarchy itself.
    return (CustomViewFeedFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_view_feed_footer, null, false, component);
  }

  @NonNull
  public static CustomViewFeedFooterBinding bind(@NonNull View view) {
    // Delegates with a null component to the two-argument bind, which supplies the footer layout's
    // id.
    return bind(view, null);
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static CustomViewFeedFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the feed footer layout, since that layout's id is what
    // ViewDataBinding.bind is given for the lookup.
    return (CustomViewFeedFooterBinding)ViewDataBinding.bind(component, view, R.layout.custom_view_feed_footer);
  }
}
