/*
 * Holds typed references to every view of the fragment_misabex_item layout, plus four nullable data
 * variables: a comments model, an item handler, the item's view model and the feed's view model.
 * Callers get an instance from one of the static inflate or bind methods, which all pass this
 * layout id to ViewDataBinding. They then give the variables to the abstract setters, which a concrete
 * subclass implements. The view references are final and set once in the constructor, so they stay
 * fixed for the binding's lifetime. The variables can be replaced at any time and read back
 * through the getters.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.selrevel.R;
import com.selrevel.refactor.comments.CommentsViewModel;
import com.selrevel.refactor.misabex.feed.MisabexFeedViewModel;
import com.selrevel.refactor.misabex.item.MisabexItemViewModel;
import com.selrevel.utils.customviews.CustomExpandableTextViewGroup;
import com.selrevel.utils.customviews.CustomMutedView;
import com.google.android.exoplayer2.ui.PlayerView;

import unnamed.FlickzItemHandler;

public abstract class FragmentMisabexItemBinding extends ViewDataBinding {
  /**
   * Last value given to setCommentsState; the field is protected so the subclass's setter can
   * write it, and getCommentsState only reads it back.
   */
  protected CommentsViewModel mCommentsState;

  /**
   * Holds the FlickzItemHandler passed to setHandler; it stays null until a handler is set, so
   * callers of getHandler must allow for null.
   */
  protected FlickzItemHandler mHandler;

  /**
   * Item-level view model, written by the subclass's setViewModel and returned unchanged by
   * getViewModel.
   */
  protected MisabexItemViewModel mViewModel;

  /**
   * Feed-level view model, held alongside mViewModel so both can be reached from the same binding;
   * it is written through setViewModelFeed.
   */
  protected MisabexFeedViewModel mViewModelFeed;

  @NonNull
  public final NestedScrollView captionScroll;

  @NonNull
  public final ConstraintLayout clInteractionContainer;

  @NonNull
  public final ConstraintLayout clUsernameContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorComments;

  @NonNull
  public final FadingEdgeLayout cvMisabexItemTitleContainer;

  @NonNull
  public final CustomExpandableTextViewGroup expandTextView;

  @NonNull
  public final ImageView misabexFeedAvatar;

  @NonNull
  public final ImageView misabexFeedComment;

  @NonNull
  public final ImageView misabexFeedDiscCover;

  @NonNull
  public final ImageView misabexFeedLike;

  @NonNull
  public final ImageView misabexFeedMore;

  @NonNull
  public final ImageView misabexFeedSend;

  @NonNull
  public final TextView misabexItemCommentsAmount;

  @NonNull
  public final TextView misabexItemFollow;

  @NonNull
  public final TextView misabexItemLikeAmount;

  @NonNull
  public final ImageView misabexItemLove;

  @NonNull
  public final TextView misabexItemLoveAmount;

  @NonNull
  public final ImageView misabexItemMusicIcon;

  @NonNull
  public final TextView misabexItemMusicTitle;

  @NonNull
  public final TextView misabexItemUsername;

  @NonNull
  public final PlayerView misabexPlayerViewLarge;

  @NonNull
  public final PlayerView misabexPlayerViewSmall;

  @NonNull
  public final ImageView misabexSoundImage;

  @NonNull
  public final ImageView misabexVerified;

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
   * Held as a MisabexViewerPlayerControlBinding object rather than as a View, unlike every other
   * field in this class.
   */
  @NonNull
  public final MisabexViewerPlayerControlBinding iControl;

  @NonNull
  public final ImageView ivFirstFrame;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final ImageView likeImageExploding;

  @NonNull
  public final LottieAnimationView lottieLove;

  @NonNull
  public final LottieAnimationView lottieLove1;

  @NonNull
  public final LottieAnimationView lottieLove2;

  @NonNull
  public final LottieAnimationView lottieLove3;

  @NonNull
  public final LottieAnimationView lottieLove4;

  @NonNull
  public final LottieAnimationView lottieLoveMultilove;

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

  @NonNull
  public final CustomMutedView mutedCustomView;

  @NonNull
  public final View semiTransparentBackground;

  @NonNull
  public final View semitransparentFooter;

  /**
   * ViewDataBinding receives the binding component, the root view and the local field count before any
   * field is set. The remaining arguments supply one view each, in the order the fields are
   * declared. Many neighbouring parameters share a type such as ImageView or Guideline, so passing
   * them in the wrong order compiles and silently swaps views.
   */
  public FragmentMisabexItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView captionScroll, ConstraintLayout clInteractionContainer,
      ConstraintLayout clUsernameContainer, ConstraintLayout container,
      CoordinatorLayout coordinatorComments, FadingEdgeLayout cvMisabexItemTitleContainer,
      CustomExpandableTextViewGroup expandTextView, ImageView misabexFeedAvatar,
      ImageView misabexFeedComment, ImageView misabexFeedDiscCover, ImageView misabexFeedLike,
      ImageView misabexFeedMore, ImageView misabexFeedSend, TextView misabexItemCommentsAmount,
      TextView misabexItemFollow, TextView misabexItemLikeAmount, ImageView misabexItemLove,
      TextView misabexItemLoveAmount, ImageView misabexItemMusicIcon, TextView misabexItemMusicTitle,
      TextView misabexItemUsername, PlayerView misabexPlayerViewLarge,
      PlayerView misabexPlayerViewSmall, ImageView misabexSoundImage, ImageView misabexVerified,
      Guideline guidelineHor5, Guideline guidelineHor50, Guideline guidelineHor90,
      Guideline guidelineVer05, Guideline guidelineVer89, Guideline guidelineVer95,
      MisabexViewerPlayerControlBinding iControl, ImageView ivFirstFrame, ImageView likeImage,
      ImageView likeImageExploding, LottieAnimationView lottieLove, LottieAnimationView lottieLove1,
      LottieAnimationView lottieLove2, LottieAnimationView lottieLove3,
      LottieAnimationView lottieLove4, LottieAnimationView lottieLoveMultilove, ImageView love100,
      ImageView love1000, RelativeLayout love1000Container, RelativeLayout love100Container,
      ImageView love500, RelativeLayout love500Container, CustomMutedView mutedCustomView,
      View semiTransparentBackground, View semitransparentFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionScroll = captionScroll;
    this.clInteractionContainer = clInteractionContainer;
    this.clUsernameContainer = clUsernameContainer;
    this.container = container;
    this.coordinatorComments = coordinatorComments;
    this.cvMisabexItemTitleContainer = cvMisabexItemTitleContainer;
    this.expandTextView = expandTextView;
    this.misabexFeedAvatar = misabexFeedAvatar;
    this.misabexFeedComment = misabexFeedComment;
    this.misabexFeedDiscCover = misabexFeedDiscCover;
    this.misabexFeedLike = misabexFeedLike;
    this.misabexFeedMore = misabexFeedMore;
    this.misabexFeedSend = misabexFeedSend;
    this.misabexItemCommentsAmount = misabexItemCommentsAmount;
    this.misabexItemFollow = misabexItemFollow;
    this.misabexItemLikeAmount = misabexItemLikeAmount;
    this.misabexItemLove = misabexItemLove;
    this.misabexItemLoveAmount = misabexItemLoveAmount;
    this.misabexItemMusicIcon = misabexItemMusicIcon;
    this.misabexItemMusicTitle = misabexItemMusicTitle;
    this.misabexItemUsername = misabexItemUsername;
    this.misabexPlayerViewLarge = misabexPlayerViewLarge;
    this.misabexPlayerViewSmall = misabexPlayerViewSmall;
    this.misabexSoundImage = misabexSoundImage;
    this.misabexVerified = misabexVerified;
    this.guidelineHor5 = guidelineHor5;
    this.guidelineHor50 = guidelineHor50;
    this.guidelineHor90 = guidelineHor90;
    this.guidelineVer05 = guidelineVer05;
    this.guidelineVer89 = guidelineVer89;
    this.guidelineVer95 = guidelineVer95;
    this.iControl = iControl;
    this.ivFirstFrame = ivFirstFrame;
    this.likeImage = likeImage;
    this.likeImageExploding = likeImageExploding;
    this.lottieLove = lottieLove;
    this.lottieLove1 = lottieLove1;
    this.lottieLove2 = lottieLove2;
    this.lottieLove3 = lottieLove3;
    this.lottieLove4 = lottieLove4;
    this.lottieLoveMultilove = lottieLoveMultilove;
    this.love100 = love100;
    this.love1000 = love1000;
    this.love1000Container = love1000Container;
    this.love100Container = love100Container;
    this.love500 = love500;
    this.love500Container = love500Container;
    this.mutedCustomView = mutedCustomView;
    this.semiTransparentBackground = semiTransparentBackground;
    this.semitransparentFooter = semitransparentFooter;
  }

  /**
   * Abstract setters: the concrete subclass decides how each new value is stored and whether the
   * views are refreshed, because nothing in this class reacts to a change.
   */
  public abstract void setViewModelFeed(@Nullable MisabexFeedViewModel viewModelFeed);

  public abstract void setHandler(@Nullable FlickzItemHandler handler);

  public abstract void setCommentsState(@Nullable CommentsViewModel commentsState);

  public abstract void setViewModel(@Nullable MisabexItemViewModel viewModel);

  /**
   * Each getter returns its protected field as last stored, or null when no value has been set.
   */
  @Nullable
  public CommentsViewModel getCommentsState() {
    return mCommentsState;
  }

  @Nullable
  public FlickzItemHandler getHandler() {
    return mHandler;
  }

  @Nullable
  public MisabexItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates into parent with a null component by delegating to the four-argument overload, so
   * both paths end in the same ViewDataBinding.inflateInternal call.
   */
  @NonNull
  public static FragmentMisabexItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * Passes the fragment_misabex_item layout id, with the caller's parent, attach flag and
   * component, to ViewDataBinding.inflateInternal; the cast throws ClassCastException if the returned
   * object is not a FragmentMisabexItemBinding.
   */
  @NonNull
  @Deprecated
  public static FragmentMisabexItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentMisabexItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_misabex_item, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and a null component through the two-argument overload, so the root is
   * never attached to a container here.
   */
  @NonNull
  public static FragmentMisabexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * With no parent, attachToParent is fixed to false because there is no container to attach to.
   */
  @NonNull
  @Deprecated
  public static FragmentMisabexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMisabexItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_misabex_item, null, false, component);
  }

  /**
   * Binds an already inflated view by delegating to bind(view, component) with a null component.
   */
  public static FragmentMisabexItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * Calls the inherited bind with the component first and the fragment_misabex_item layout id last,
   * then casts the result to this type.
   */
  @Deprecated
  public static FragmentMisabexItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMisabexItemBinding)bind(component, view, R.layout.fragment_misabex_item);
  }

  /**
   * Returns mViewModelFeed as last stored by setViewModelFeed, or null before any value has been
   * set.
   */
  public @Nullable MisabexFeedViewModel getViewModelFeed() {
    return mViewModelFeed;
  }
}
