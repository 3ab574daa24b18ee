/*
 * Declares the abstract binding for the livestream feed item layout. It holds one final reference
 * per view in R.layout.main_feed_livestream_view_holder and offers static factories that build it.
 * Every inflate overload ends in inflateInternal with that layout id, and every bind overload ends
 * in ViewDataBinding.bind; each casts the result to this type. The constructor receives views that are
 * already located, which is what MainFeedLivestreamViewHolderBindingImpl does from its bindings
 * array.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.utils.customviews.CustomMutedView;
import com.selrevel.utils.customviews.CustomViewFeedFooter;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class MainFeedLivestreamViewHolderBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only in the constructor, so callers fill in the item by
   * reading these fields directly. Each declared type must match the widget in the layout, or the
   * subclass's casts fail.
   */
  public final CustomMutedView customViewMutedTextFeed;

  public final ConstraintLayout misabexHeader;

  public final AppCompatImageButton misabexTextViewOptions;

  public final CustomViewFeedFooter footer;

  public final ImageView ivExclusiveIcon;

  public final ImageView likeImageLong;

  public final TextView liveStatus;

  public final ImageView loveIconUnlock;

  public final FrameLayout mediaContainer;

  public final ImageView postImage;

  public final ImageView postSound;

  public final TextView postUsernameMisabex;

  public final PlayerView postVideo;

  public final ConstraintLayout subscribeButton;

  public final ImageView subscribeUnlock;

  public final TextView subscribeUnlockText;

  public final TextView suggested;

  public final ConstraintLayout unlockButton;

  public final TextView unlockText;

  public final ImageView userImageMisabex;

  public final ImageView videoOverlay;

  /**
   * Stores each view in the field of the same name, and passes _bindingComponent, _root and
   * _localFieldCount straight to ViewDataBinding. Many parameters share a type such as ImageView or
   * TextView, so swapping two arguments still compiles but wires the wrong view to a field.
   */
  public MainFeedLivestreamViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomMutedView customViewMutedTextFeed, ConstraintLayout misabexHeader,
      AppCompatImageButton misabexTextViewOptions, CustomViewFeedFooter footer,
      ImageView ivExclusiveIcon, ImageView likeImageLong, TextView liveStatus,
      ImageView loveIconUnlock, FrameLayout mediaContainer, ImageView postImage,
      ImageView postSound, TextView postUsernameMisabex, PlayerView postVideo,
      ConstraintLayout subscribeButton, ImageView subscribeUnlock, TextView subscribeUnlockText,
      TextView suggested, ConstraintLayout unlockButton, TextView unlockText,
      ImageView userImageMisabex, ImageView videoOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customViewMutedTextFeed = customViewMutedTextFeed;
    this.misabexHeader = misabexHeader;
    this.misabexTextViewOptions = misabexTextViewOptions;
    this.footer = footer;
    this.ivExclusiveIcon = ivExclusiveIcon;
    this.likeImageLong = likeImageLong;
    this.liveStatus = liveStatus;
    this.loveIconUnlock = loveIconUnlock;
    this.mediaContainer = mediaContainer;
    this.postImage = postImage;
    this.postSound = postSound;
    this.postUsernameMisabex = postUsernameMisabex;
    this.postVideo = postVideo;
    this.subscribeButton = subscribeButton;
    this.subscribeUnlock = subscribeUnlock;
    this.subscribeUnlockText = subscribeUnlockText;
    this.suggested = suggested;
    this.unlockButton = unlockButton;
    this.unlockText = unlockText;
    this.userImageMisabex = userImageMisabex;
    this.videoOverlay = videoOverlay;
  }

  @NonNull
  public static MainFeedLivestreamViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static MainFeedLivestreamViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding inflateInternal builds. If the id were mapped to an
    // unrelated binding class, this cast would throw ClassCastException.
    return ((MainFeedLivestreamViewHolderBinding)inflateInternal(inflater, R.layout.main_feed_livestream_view_holder, root, attachToRoot, component));
  }

  @NonNull
  public static MainFeedLivestreamViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into LayoutParams, and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static MainFeedLivestreamViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((MainFeedLivestreamViewHolderBinding)inflateInternal(inflater, R.layout.main_feed_livestream_view_holder, null, false, component));
  }

  @NonNull
  public static MainFeedLivestreamViewHolderBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static MainFeedLivestreamViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the layout id tells ViewDataBinding which binding to
    // create for it.
    return (MainFeedLivestreamViewHolderBinding)ViewDataBinding.bind(component, view, R.layout.main_feed_livestream_view_holder);
  }
}
