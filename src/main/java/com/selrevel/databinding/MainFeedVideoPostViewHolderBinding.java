/*
 * Holds typed, final references to the fifteen views of main_feed_video_post_view_holder, covering
 * media, sound, unlock and subscribe controls, and offers static factories that inflate or bind
 * that layout. Each factory ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.main_feed_video_post_view_holder and casts the result to this type.
 * MainFeedVideoPostViewHolderBindingImpl supplies the views through the constructor after mapping
 * them from the inflated hierarchy. The overloads that are not deprecated read
 * DataBindingUtil's mapper first, then delegate with a null binding component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.utils.customviews.CustomMutedView;
import com.selrevel.utils.customviews.CustomViewFeedFooter;
import com.selrevel.utils.customviews.CustomViewFeedHeader;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class MainFeedVideoPostViewHolderBinding extends ViewDataBinding {

  /**
   * The view fields are final and set only in the constructor, so they keep pointing at the views
   * of one inflated hierarchy.
   */
  public final CustomMutedView customViewMutedTextFeed;

  public final ImageView exclusiveFlag;

  public final CustomViewFeedFooter footer;

  public final CustomViewFeedHeader header;

  public final ImageView likeImageLong;

  public final ImageView loveIconUnlock;

  public final FrameLayout mediaContainer;

  public final ImageView postImage;

  public final ImageView postSound;

  /**
   * Only a reference to the ExoPlayer view is kept; no player is set on it here.
   */
  public final PlayerView postVideo;

  public final ConstraintLayout subscribeButton;

  public final ImageView subscribeUnlock;

  public final TextView subscribeUnlockText;

  /**
   * unlockButton and subscribeButton are both ConstraintLayouts, so the constructor's argument
   * order is the only thing that tells them apart.
   */
  public final ConstraintLayout unlockButton;

  public final TextView unlockText;

  public MainFeedVideoPostViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomMutedView customViewMutedTextFeed, ImageView exclusiveFlag,
      CustomViewFeedFooter footer, CustomViewFeedHeader header, ImageView likeImageLong,
      ImageView loveIconUnlock, FrameLayout mediaContainer, ImageView postImage,
      ImageView postSound, PlayerView postVideo, ConstraintLayout subscribeButton,
      ImageView subscribeUnlock, TextView subscribeUnlockText, ConstraintLayout unlockButton,
      TextView unlockText) {
    // The local field count goes to ViewDataBinding untouched; the Impl uses 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.customViewMutedTextFeed = customViewMutedTextFeed;
    this.exclusiveFlag = exclusiveFlag;
    this.footer = footer;
    this.header = header;
    this.likeImageLong = likeImageLong;
    this.loveIconUnlock = loveIconUnlock;
    this.mediaContainer = mediaContainer;
    this.postImage = postImage;
    this.postSound = postSound;
    this.postVideo = postVideo;
    this.subscribeButton = subscribeButton;
    this.subscribeUnlock = subscribeUnlock;
    this.subscribeUnlockText = subscribeUnlockText;
    this.unlockButton = unlockButton;
    this.unlockText = unlockText;
  }

  public static MainFeedVideoPostViewHolderBinding bind(View root) {
    return bind(root, null);
  }

  public static MainFeedVideoPostViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Parent and attach flag are forwarded unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static MainFeedVideoPostViewHolderBinding bind(View root, Object bindingComponent) {
    // The cast throws ClassCastException if the binding returned for this layout id is of another
    // type.
    return (MainFeedVideoPostViewHolderBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.main_feed_video_post_view_holder);
  }

  @Deprecated
  public static MainFeedVideoPostViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true, LayoutInflater adds the new hierarchy to root; with false, root only
    // supplies layout params.
    return (MainFeedVideoPostViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_feed_video_post_view_holder, root, attachToRoot, bindingComponent);
  }

  public static MainFeedVideoPostViewHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static MainFeedVideoPostViewHolderBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Uses no parent and does not attach, so the caller adds the returned root.
    return (MainFeedVideoPostViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_feed_video_post_view_holder, null, false, bindingComponent);
  }
}
