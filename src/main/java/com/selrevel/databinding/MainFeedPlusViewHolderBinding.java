/*
 * Holds typed, final references to the fifteen views of the main_feed_plus_view_holder layout and
 * offers static factories that either inflate that layout or wrap a root that is already inflated.
 * Every factory ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.main_feed_plus_view_holder and casts the returned object to this type. The view
 * references come in through the constructor, which MainFeedPlusViewHolderBindingImpl calls with
 * views taken from its mapped slots. The overloads that are not deprecated read
 * DataBindingUtil's mapper first, then pass a null binding component to the deprecated ones.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.utils.customviews.CustomMutedView;
import com.selrevel.utils.customviews.CustomViewFeedFooter;
import com.selrevel.utils.customviews.CustomViewFeedHeader;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class MainFeedPlusViewHolderBinding extends ViewDataBinding {

  /**
   * Each view field is final and assigned once, in the constructor, from an argument the subclass
   * has already cast; nothing here looks the views up again later.
   */
  public final CustomMutedView customViewMutedTextFeed;

  public final CustomViewFeedFooter footer;

  public final CustomViewFeedHeader header;

  public final ConstraintLayout keepWatching;

  public final ImageView keepWatchingIcon;

  public final TextView keepWatchingText;

  public final ImageView likeImageLong;

  public final FrameLayout mediaContainer;

  public final ImageView postImage;

  public final ImageView postSound;

  /**
   * Only the ExoPlayer view reference is kept here; no player is created or attached by this
   * binding.
   */
  public final PlayerView postVideo;

  public final TextView videoDuration;

  public final ImageView videoOverlay;

  public final LinearLayout watchFull;

  public final TextView watchFullText;

  public MainFeedPlusViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomMutedView customViewMutedTextFeed, CustomViewFeedFooter footer,
      CustomViewFeedHeader header, ConstraintLayout keepWatching, ImageView keepWatchingIcon,
      TextView keepWatchingText, ImageView likeImageLong, FrameLayout mediaContainer,
      ImageView postImage, ImageView postSound, PlayerView postVideo, TextView videoDuration,
      ImageView videoOverlay, LinearLayout watchFull, TextView watchFullText) {
    // _localFieldCount is handed to ViewDataBinding unchanged; the Impl passes 0 because it observes
    // no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.customViewMutedTextFeed = customViewMutedTextFeed;
    this.footer = footer;
    this.header = header;
    this.keepWatching = keepWatching;
    this.keepWatchingIcon = keepWatchingIcon;
    this.keepWatchingText = keepWatchingText;
    this.likeImageLong = likeImageLong;
    this.mediaContainer = mediaContainer;
    this.postImage = postImage;
    this.postSound = postSound;
    this.postVideo = postVideo;
    this.videoDuration = videoDuration;
    this.videoOverlay = videoOverlay;
    this.watchFull = watchFull;
    this.watchFullText = watchFullText;
  }

  public static MainFeedPlusViewHolderBinding bind(View root) {
    return bind(root, null);
  }

  public static MainFeedPlusViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static MainFeedPlusViewHolderBinding bind(View root, Object bindingComponent) {
    // The cast throws ClassCastException if ViewDataBinding returns anything other than a
    // MainFeedPlusViewHolderBinding for this layout id.
    return (MainFeedPlusViewHolderBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.main_feed_plus_view_holder);
  }

  @Deprecated
  public static MainFeedPlusViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // By LayoutInflater rules, root may be null; when attachToRoot is true the new hierarchy is
    // added to root, otherwise root only supplies layout params.
    return (MainFeedPlusViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_feed_plus_view_holder, root, attachToRoot, bindingComponent);
  }

  public static MainFeedPlusViewHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static MainFeedPlusViewHolderBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a parent itself.
    return (MainFeedPlusViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_feed_plus_view_holder, null, false, bindingComponent);
  }
}
