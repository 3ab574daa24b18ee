/*
 * Declares the views of the fragment_discover_home_content layout for code that drives them
 * directly. These include a banner pager with its indicator, trending hashtags arranged by a Flow,
 * four CustomViewDiscoverHomeSection rows, a search TabLayout with four tabs, a swipe-to-refresh
 * container, and skeleton, a nested binding for the shimmer placeholder. The view model slot holds
 * a DiscoverHomeViewModel, unlike the DiscoverFeedViewModel of the sibling layouts. Static bind
 * and inflate overloads resolve to ViewDataBinding with R.layout.fragment_discover_home_content, and
 * the subclass supplies the views and setViewModel.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.R;
import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeViewModel;
import com.selrevel.utils.customviews.CustomViewDiscoverHomeSection;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public abstract class FragmentDiscoverHomeContentBinding extends ViewDataBinding {
  public final LinearLayoutCompat LinearLayoutContentContainer;
  
  public final BannerViewPager banner;
  
  public final ConstraintLayout bannerContainer;
  
  /**
   * A ConstraintLayout Group, so one visibility change on contentGroup applies to every view it
   * references.
   */
  public final Group contentGroup;
  
  public final CustomViewDiscoverHomeSection customViewDiscoverSelrevelAudio;
  
  public final CustomViewDiscoverHomeSection customViewDiscoverGalreBex;
  
  public final CustomViewDiscoverHomeSection customViewDiscoverMisabex;
  
  public final CustomViewDiscoverHomeSection customViewDiscoverLivestream;
  
  public final Flow flowTrendingHashtag;
  
  public final ConstraintLayout hashtagContainer;
  
  public final TextView hashtagTitle;
  
  public final ImageView iconImage;
  
  public final IndicatorView indicatorView;
  
  public final RelativeLayout materialButton;
  
  /**
   * A binding object rather than a View; its views are reached through its own fields.
   */
  public final FragmentDiscoverHomeContentShimmerBinding skeleton;
  
  public final SwipeRefreshLayout swipeRefreshLayout;
  
  public final TabItem tabitemDynamic;
  
  public final TabItem tabitemTags;
  
  public final TabItem tabitemTop;
  
  public final TabItem tabitemUsers;
  
  public final TabLayout tablayoutSearch;
  
  protected DiscoverHomeViewModel mViewModel;
  
  /**
   * Four CustomViewDiscoverHomeSection and four TabItem arguments share types, so only their order
   * binds them. Sections 1–4 become SelrevelAudio, GalreBex, Misabex and Livestream, and tabs 1–4
   * become Dynamic, Tags, Top and Users. The first ConstraintLayout is bannerContainer and the
   * second is hashtagContainer; swapping any of these compiles but wires the wrong views.
   */
  public FragmentDiscoverHomeContentBinding(Object paramObject, View paramView, int paramInt, LinearLayoutCompat paramLinearLayoutCompat, BannerViewPager paramBannerViewPager, ConstraintLayout paramConstraintLayout1, Group paramGroup, CustomViewDiscoverHomeSection paramCustomViewDiscoverHomeSection1, CustomViewDiscoverHomeSection paramCustomViewDiscoverHomeSection2, CustomViewDiscoverHomeSection paramCustomViewDiscoverHomeSection3, CustomViewDiscoverHomeSection paramCustomViewDiscoverHomeSection4, Flow paramFlow, ConstraintLayout paramConstraintLayout2, TextView paramTextView, ImageView paramImageView, IndicatorView paramIndicatorView, RelativeLayout paramRelativeLayout, FragmentDiscoverHomeContentShimmerBinding paramFragmentDiscoverHomeContentShimmerBinding, SwipeRefreshLayout paramSwipeRefreshLayout, TabItem paramTabItem1, TabItem paramTabItem2, TabItem paramTabItem3, TabItem paramTabItem4, TabLayout paramTabLayout) {
    super(paramObject, paramView, paramInt);
    this.LinearLayoutContentContainer = paramLinearLayoutCompat;
    this.banner = paramBannerViewPager;
    this.bannerContainer = paramConstraintLayout1;
    this.contentGroup = paramGroup;
    this.customViewDiscoverSelrevelAudio = paramCustomViewDiscoverHomeSection1;
    this.customViewDiscoverGalreBex = paramCustomViewDiscoverHomeSection2;
    this.customViewDiscoverMisabex = paramCustomViewDiscoverHomeSection3;
    this.customViewDiscoverLivestream = paramCustomViewDiscoverHomeSection4;
    this.flowTrendingHashtag = paramFlow;
    this.hashtagContainer = paramConstraintLayout2;
    this.hashtagTitle = paramTextView;
    this.iconImage = paramImageView;
    this.indicatorView = paramIndicatorView;
    this.materialButton = paramRelativeLayout;
    this.skeleton = paramFragmentDiscoverHomeContentShimmerBinding;
    this.swipeRefreshLayout = paramSwipeRefreshLayout;
    this.tabitemDynamic = paramTabItem1;
    this.tabitemTags = paramTabItem2;
    this.tabitemTop = paramTabItem3;
    this.tabitemUsers = paramTabItem4;
    this.tablayoutSearch = paramTabLayout;
  }
  
  /**
   * Forwards to bind(view, null), the form with no component object.
   */
  public static FragmentDiscoverHomeContentBinding bind(View paramView) {
    return bind(paramView, null);
  }
  
  @Deprecated
  public static FragmentDiscoverHomeContentBinding bind(View paramView, Object paramObject) {
    // Casts whatever ViewDataBinding.bind returns for this layout id, so the view is expected to come
    // from fragment_discover_home_content.
    return (FragmentDiscoverHomeContentBinding)bind(paramObject, paramView, R.layout.fragment_discover_home_content);
  }
  
  public static FragmentDiscoverHomeContentBinding inflate(LayoutInflater paramLayoutInflater) {
    // The null resolves to the deprecated inflate(LayoutInflater, Object), which inflates with no
    // parent and attach false.
    return inflate(paramLayoutInflater, null);
  }
  
  public static FragmentDiscoverHomeContentBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    // Parent and attach flag pass unchanged to the four-argument form, with no component object.
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, null);
  }
  
  @Deprecated
  public static FragmentDiscoverHomeContentBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    // Every inflate path ends here or in the Object-only overload, both keyed by
    // R.layout.fragment_discover_home_content.
    return (FragmentDiscoverHomeContentBinding)inflateInternal(paramLayoutInflater, R.layout.fragment_discover_home_content, paramViewGroup, paramBoolean, paramObject);
  }
  
  @Deprecated
  public static FragmentDiscoverHomeContentBinding inflate(LayoutInflater paramLayoutInflater, Object paramObject) {
    return (FragmentDiscoverHomeContentBinding)inflateInternal(paramLayoutInflater, R.layout.fragment_discover_home_content, null, false, paramObject);
  }
  
  public DiscoverHomeViewModel getViewModel() {
    return this.mViewModel;
  }
  
  /**
   * Abstract; what a new model triggers is defined by the concrete subclass.
   */
  public abstract void setViewModel(DiscoverHomeViewModel paramDiscoverHomeViewModel);
}
