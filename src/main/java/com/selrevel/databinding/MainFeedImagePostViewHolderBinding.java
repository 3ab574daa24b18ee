/*
 * Holds typed references to the views of main_feed_image_post_view_holder: a header and footer, a
 * media container with post image and like image, an unlock button and a subscribe button that
 * each have an icon and a label, and an exclusive flag. Every public static factory ends in one of
 * the deprecated overloads, which pass this layout id to ViewDataBinding and cast the result to this
 * type. The concrete subtype finds the views and passes them to the constructor, after which the
 * final fields stay fixed.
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
import com.selrevel.utils.customviews.CustomViewFeedFooter;
import com.selrevel.utils.customviews.CustomViewFeedHeader;

public abstract class MainFeedImagePostViewHolderBinding extends ViewDataBinding {
  public final ImageView exclusiveFlag;

  public final CustomViewFeedFooter footer;

  public final CustomViewFeedHeader header;

  public final ImageView likeImageLong;

  public final ImageView loveIconUnlock;

  public final FrameLayout mediaContainer;

  public final ImageView postImage;

  public final ConstraintLayout subscribeButton;

  public final ImageView subscribeUnlock;

  public final TextView subscribeUnlockText;

  public final ConstraintLayout unlockButton;

  public final TextView unlockText;

  /**
   * Stores each view as given and forwards the component, root and local field count to
   * ViewDataBinding. Parameters run in field-name order, not the slot order used by the subclass, so
   * its casts must match this order one for one.
   */
  public MainFeedImagePostViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView exclusiveFlag, CustomViewFeedFooter footer,
      CustomViewFeedHeader header, ImageView likeImageLong, ImageView loveIconUnlock,
      FrameLayout mediaContainer, ImageView postImage, ConstraintLayout subscribeButton,
      ImageView subscribeUnlock, TextView subscribeUnlockText, ConstraintLayout unlockButton,
      TextView unlockText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exclusiveFlag = exclusiveFlag;
    this.footer = footer;
    this.header = header;
    this.likeImageLong = likeImageLong;
    this.loveIconUnlock = loveIconUnlock;
    this.mediaContainer = mediaContainer;
    this.postImage = postImage;
    this.subscribeButton = subscribeButton;
    this.subscribeUnlock = subscribeUnlock;
    this.subscribeUnlockText = subscribeUnlockText;
    this.unlockButton = unlockButton;
    this.unlockText = unlockText;
  }

  /**
   * Wraps an existing root with a null binding component, using the overload that names this
   * layout id.
   */
  public static MainFeedImagePostViewHolderBinding bind(View root) {
    return bind(root, null);
  }

  /**
   * Forwards the parent and attach flag unchanged and adds a null binding component.
   */
  public static MainFeedImagePostViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Does the work for the three-argument inflate. The result of ViewDataBinding.inflateInternal is
   * cast here, so any other binding type returned for this id would throw ClassCastException.
   */
  @Deprecated
  public static MainFeedImagePostViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (MainFeedImagePostViewHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_feed_image_post_view_holder, root, attachToRoot, bindingComponent);
  }

  /**
   * The null selects inflate(LayoutInflater, Object), so the tree has no parent and is not
   * attached.
   */
  public static MainFeedImagePostViewHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static MainFeedImagePostViewHolderBinding bind(View root, Object bindingComponent) {
    // ViewDataBinding.bind takes the component first and the root second, the reverse of this method's
    // parameters.
    return (MainFeedImagePostViewHolderBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.main_feed_image_post_view_holder);
  }

  /**
   * Always detached: parent is null and attachToRoot is false.
   */
  @Deprecated
  public static MainFeedImagePostViewHolderBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (MainFeedImagePostViewHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_feed_image_post_view_holder, null, false, bindingComponent);
  }
}
