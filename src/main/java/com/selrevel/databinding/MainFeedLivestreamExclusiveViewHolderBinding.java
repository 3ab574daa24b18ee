/*
 * Holds typed references to the views of main_feed_livestream_exclusive_view_holder. These are a
 * media area with image, muted label, overlay and like image; a header with avatar, username,
 * exclusive icon, live status label and options button; unlock and subscribe buttons each with
 * icon and label; and a footer. Every public static factory ends in one of the deprecated
 * overloads, which give this layout id to ViewDataBinding and cast what comes back. The concrete
 * subtype supplies the found views to the constructor once, and the fields keep them from then on.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.utils.customviews.CustomMutedView;
import com.selrevel.utils.customviews.CustomViewFeedFooter;

public abstract class MainFeedLivestreamExclusiveViewHolderBinding extends ViewDataBinding {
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

  public final TextView postUsernameMisabex;

  public final ConstraintLayout subscribeButton;

  public final ImageView subscribeUnlock;

  public final TextView subscribeUnlockText;

  public final ConstraintLayout unlockButton;

  public final TextView unlockText;

  public final ImageView userImageMisabex;

  public final ImageView videoOverlay;

  /**
   * Stores the eighteen views as given and forwards the component, root and local field count to
   * ViewDataBinding. Parameters are in field-name order while the subclass slots follow the id table,
   * so each cast there must sit at the matching position here. For example, ivExclusiveIcon is the
   * fifth view argument but comes from slot 9.
   */
  public MainFeedLivestreamExclusiveViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomMutedView customViewMutedTextFeed,
      ConstraintLayout misabexHeader, AppCompatImageButton misabexTextViewOptions,
      CustomViewFeedFooter footer, ImageView ivExclusiveIcon, ImageView likeImageLong,
      TextView liveStatus, ImageView loveIconUnlock, FrameLayout mediaContainer,
      ImageView postImage, TextView postUsernameMisabex, ConstraintLayout subscribeButton,
      ImageView subscribeUnlock, TextView subscribeUnlockText, ConstraintLayout unlockButton,
      TextView unlockText, ImageView userImageMisabex, ImageView videoOverlay) {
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
    this.postUsernameMisabex = postUsernameMisabex;
    this.subscribeButton = subscribeButton;
    this.subscribeUnlock = subscribeUnlock;
    this.subscribeUnlockText = subscribeUnlockText;
    this.unlockButton = unlockButton;
    this.unlockText = unlockText;
    this.userImageMisabex = userImageMisabex;
    this.videoOverlay = videoOverlay;
  }

  /**
   * Wraps an existing root with a null binding component through the overload that names this
   * layout id.
   */
  public static MainFeedLivestreamExclusiveViewHolderBinding bind(View root) {
    return bind(root, null);
  }

  /**
   * Forwards the parent and attachToRoot as they are and adds a null binding component.
   */
  public static MainFeedLivestreamExclusiveViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Does the work for the three-argument inflate. It passes the layout id, parent and attach flag
   * to ViewDataBinding.inflateInternal, and the cast throws ClassCastException if another binding type
   * comes back.
   */
  @Deprecated
  public static MainFeedLivestreamExclusiveViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (MainFeedLivestreamExclusiveViewHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_feed_livestream_exclusive_view_holder, root, attachToRoot, bindingComponent);
  }

  /**
   * The null resolves to inflate(LayoutInflater, Object), giving a tree with no parent that is not
   * attached.
   */
  public static MainFeedLivestreamExclusiveViewHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static MainFeedLivestreamExclusiveViewHolderBinding bind(View root, Object bindingComponent) {
    // The component goes first and the root second in ViewDataBinding.bind, the reverse of this
    // method's parameters.
    return (MainFeedLivestreamExclusiveViewHolderBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.main_feed_livestream_exclusive_view_holder);
  }

  /**
   * Used by the one-argument inflate; parent is null and attachToRoot is false, so the tree is
   * always detached.
   */
  @Deprecated
  public static MainFeedLivestreamExclusiveViewHolderBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (MainFeedLivestreamExclusiveViewHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_feed_livestream_exclusive_view_holder, null, false, bindingComponent);
  }
}
