/*
 * Holds typed references to every view of the fragment_misabex_feed layout and to the three
 * variables it binds, and provides the static entry points that create an instance. The inflate
 * methods build the view tree from R.layout.fragment_misabex_feed, and bind wraps a view that
 * already exists. Both delegate to ViewDataBinding and cast the result back to this type. The setters
 * for the handler and the two view models are abstract, so the subclass decides how a new value
 * reaches the views. The getters here only read the protected fields that the subclass writes.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.selrevel.R;
import com.selrevel.refactor.misabex.feed.MisabexFeedViewModel;
import com.selrevel.ui.CustomProgressBar;

import unnamed.FlickzFeedHandler;
import unnamed.FlickzViewModel;

/**
 * Every view field is final and assigned once in the constructor, so an instance stays tied to the
 * single view tree it was built from.
 */
public abstract class FragmentMisabexFeedBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorComments;

  @NonNull
  public final View feedSeparator;

  @NonNull
  public final ImageView misabexFeedCamera;

  @NonNull
  public final TextView misabexFeedDiscover;

  @NonNull
  public final TextView misabexFeedForMe;

  @NonNull
  public final ViewPager2 misabexFeedPager;

  @NonNull
  public final TextView misabexFeedTitle;

  @NonNull
  public final View misabexUploadBackground;

  @NonNull
  public final TextView misabexUploadCancel;

  @NonNull
  public final CustomProgressBar misabexUploadProgress;

  @NonNull
  public final TextView misabexUploadSubtitle;

  @NonNull
  public final TextView misabexUploadTitle;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final Guideline guidelineHor90;

  @NonNull
  public final Guideline guidelineVer05;

  @NonNull
  public final Guideline guidelineVer50;

  @NonNull
  public final Guideline guidelineVer88;

  @NonNull
  public final Guideline guidelineVer95;

  /**
   * The included skeleton layout is exposed through its own binding object rather than as a raw
   * view, so its child views are reached through that nested binding.
   */
  @NonNull
  public final FragmentMisabexItemSkeletonBinding skeleton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvPercent;

  /**
   * Written only by setHandler in the subclass, where click and refresh callbacks read it at the
   * moment they fire.
   */
  protected FlickzFeedHandler mHandler;

  /**
   * Supplies the upload progress, the percent and remaining-size texts and the uploading flag, and
   * owns the upload job that the cancel button stops.
   */
  protected FlickzViewModel mViewModel;

  /**
   * Supplies the feed type that colours the two tabs, the own-profile flag and the swipe-refresh
   * state.
   */
  protected MisabexFeedViewModel mViewModelFeed;

  /**
   * The first three arguments go unchanged to ViewDataBinding; _localFieldCount is how many observable
   * fields the subclass can register, and FragmentMisabexFeedBindingImpl passes 8 for its LiveData
   * ids 0 to 7.
   */
  public FragmentMisabexFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ConstraintLayout container,
      CoordinatorLayout coordinatorComments, View feedSeparator, ImageView misabexFeedCamera,
      TextView misabexFeedDiscover, TextView misabexFeedForMe, ViewPager2 misabexFeedPager,
      TextView misabexFeedTitle, View misabexUploadBackground, TextView misabexUploadCancel,
      CustomProgressBar misabexUploadProgress, TextView misabexUploadSubtitle,
      TextView misabexUploadTitle, FragmentContainerView fragmentContainerView,
      Guideline guidelineHor90, Guideline guidelineVer05, Guideline guidelineVer50,
      Guideline guidelineVer88, Guideline guidelineVer95, FragmentMisabexItemSkeletonBinding skeleton,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.container = container;
    this.coordinatorComments = coordinatorComments;
    this.feedSeparator = feedSeparator;
    this.misabexFeedCamera = misabexFeedCamera;
    this.misabexFeedDiscover = misabexFeedDiscover;
    this.misabexFeedForMe = misabexFeedForMe;
    this.misabexFeedPager = misabexFeedPager;
    this.misabexFeedTitle = misabexFeedTitle;
    this.misabexUploadBackground = misabexUploadBackground;
    this.misabexUploadCancel = misabexUploadCancel;
    this.misabexUploadProgress = misabexUploadProgress;
    this.misabexUploadSubtitle = misabexUploadSubtitle;
    this.misabexUploadTitle = misabexUploadTitle;
    this.fragmentContainerView = fragmentContainerView;
    this.guidelineHor90 = guidelineHor90;
    this.guidelineVer05 = guidelineVer05;
    this.guidelineVer50 = guidelineVer50;
    this.guidelineVer88 = guidelineVer88;
    this.guidelineVer95 = guidelineVer95;
    this.skeleton = skeleton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvPercent = tvPercent;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; null is accepted and
   * detaches the handler.
   */
  public abstract void setHandler(@Nullable FlickzFeedHandler handler);

  @Nullable
  public FlickzFeedHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable FlickzViewModel viewModel);

  @Nullable
  public FlickzViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModelFeed(@Nullable MisabexFeedViewModel viewModelFeed);

  @Nullable
  public MisabexFeedViewModel getViewModelFeed() {
    return mViewModelFeed;
  }

  /**
   * Delegates with a null component, so the two-argument form inflates with a null parent and
   * attachToRoot false.
   */
  @NonNull
  public static FragmentMisabexFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * The cast holds only if inflateInternal returns a binding for R.layout.fragment_misabex_feed;
   * any other object would throw ClassCastException here.
   */
  @NonNull
  @Deprecated
  public static FragmentMisabexFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMisabexFeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_misabex_feed, null, false, component);
  }

  /**
   * Passes root and attachToRoot through unchanged, with a null component.
   */
  @NonNull
  public static FragmentMisabexFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentMisabexFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMisabexFeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_misabex_feed, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one; the layout id travels with the
   * view to ViewDataBinding.bind.
   */
  @NonNull
  public static FragmentMisabexFeedBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentMisabexFeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMisabexFeedBinding)ViewDataBinding.bind(component, view, R.layout.fragment_misabex_feed);
  }
}
