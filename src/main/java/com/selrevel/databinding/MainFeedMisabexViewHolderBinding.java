/*
 * Holds typed references to every view in the main_feed_misabex_view_holder layout: a media area
 * with image, video player, muted label, overlay and like image, a header with avatar, username,
 * suggested label and options button, a sound icon and a footer. Each public static factory ends
 * in one of the deprecated overloads, which hand this layout id to ViewDataBinding and cast the
 * result. The concrete subtype finds the views and passes them to the constructor, and the public
 * final fields never change after that.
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
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class MainFeedMisabexViewHolderBinding extends ViewDataBinding {
  public final CustomMutedView customViewMutedTextFeed;

  public final ConstraintLayout misabexHeader;

  public final AppCompatImageButton misabexTextViewOptions;

  public final CustomViewFeedFooter footer;

  public final ImageView likeImageLong;

  public final FrameLayout mediaContainer;

  public final ImageView postImage;

  public final ImageView postSound;

  public final TextView postUsernameMisabex;

  public final PlayerView postVideo;

  public final TextView suggested;

  public final ImageView userImageMisabex;

  public final ImageView videoOverlay;

  /**
   * Stores each view as given and passes the component, root and local field count to ViewDataBinding.
   * Parameters follow field-name order, not the slot order the subclass uses, so the subclass
   * casts must be kept in this same order.
   */
  public MainFeedMisabexViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomMutedView customViewMutedTextFeed, ConstraintLayout misabexHeader,
      AppCompatImageButton misabexTextViewOptions, CustomViewFeedFooter footer,
      ImageView likeImageLong, FrameLayout mediaContainer, ImageView postImage,
      ImageView postSound, TextView postUsernameMisabex, PlayerView postVideo, TextView suggested,
      ImageView userImageMisabex, ImageView videoOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customViewMutedTextFeed = customViewMutedTextFeed;
    this.misabexHeader = misabexHeader;
    this.misabexTextViewOptions = misabexTextViewOptions;
    this.footer = footer;
    this.likeImageLong = likeImageLong;
    this.mediaContainer = mediaContainer;
    this.postImage = postImage;
    this.postSound = postSound;
    this.postUsernameMisabex = postUsernameMisabex;
    this.postVideo = postVideo;
    this.suggested = suggested;
    this.userImageMisabex = userImageMisabex;
    this.videoOverlay = videoOverlay;
  }

  /**
   * Wraps an already inflated root with a null binding component, through the two-argument bind
   * that names this layout id.
   */
  public static MainFeedMisabexViewHolderBinding bind(View root) {
    return bind(root, null);
  }

  /**
   * Forwards root and attachToRoot unchanged, adding only a null binding component.
   */
  public static MainFeedMisabexViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Does the work for the three-argument inflate. It passes the layout id, parent and attach flag
   * to ViewDataBinding.inflateInternal and casts the result, so any other binding type coming back
   * would throw ClassCastException.
   */
  @Deprecated
  public static MainFeedMisabexViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (MainFeedMisabexViewHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_feed_misabex_view_holder, root, attachToRoot, bindingComponent);
  }

  /**
   * The null here resolves to inflate(LayoutInflater, Object), so the tree is inflated with no
   * parent and attach false.
   */
  public static MainFeedMisabexViewHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * ViewDataBinding.bind takes the component first and the root second, the reverse of this method's
   * order.
   */
  @Deprecated
  public static MainFeedMisabexViewHolderBinding bind(View root, Object bindingComponent) {
    return (MainFeedMisabexViewHolderBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.main_feed_misabex_view_holder);
  }

  @Deprecated
  public static MainFeedMisabexViewHolderBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (MainFeedMisabexViewHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_feed_misabex_view_holder, null, false, bindingComponent);
  }
}
