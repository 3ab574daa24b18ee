/*
 * Exposes the views of the fragment_discover layout together with a DiscoverFeedViewModel slot,
 * plus static factories that inflate the binding or attach it to an existing view. The inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout id, and the bind overloads end in
 * ViewDataBinding.bind; each result is cast to this abstract type. This binding also carries a layout
 * variable. A subclass must implement setViewModel, and getViewModel reads back the protected
 * mViewModel field, which this class never assigns itself.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.selrevel.R;
import com.selrevel.refactor.discover.discoverfeed.DiscoverFeedViewModel;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;

/**
 * Fields are final and ordered alphabetically to match the constructor's view parameters, which a
 * subclass fills by position.
 */
public abstract class FragmentDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final HorizontalScrollView filtersContainer;

  @NonNull
  public final VeilRecyclerFrameView postRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshDiscoverList;

  @NonNull
  public final EditText search;

  @NonNull
  public final ConstraintLayout searchClickedContainer;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final ConstraintLayout searchTxtContainer;

  @NonNull
  public final TabItem tabitemTags;

  @NonNull
  public final TabItem tabitemTop;

  @NonNull
  public final TabItem tabitemUsers;

  @NonNull
  public final TabLayout tablayoutSearch;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * A ViewPager from the androidx.viewpager package, not the ViewPager2 used in the camp detail
   * binding.
   */
  @NonNull
  public final ViewPager viewpagerSearch;

  /**
   * Null until assigned, since this class never writes it; here only getViewModel reads it.
   */
  protected DiscoverFeedViewModel mViewModel;

  /**
   * All sixteen views are stored unchanged with no null check. The view model is not a parameter,
   * so it stays null after construction.
   */
  public FragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, LinearLayout filterContainer,
      HorizontalScrollView filtersContainer, VeilRecyclerFrameView postRecycler,
      SwipeRefreshLayout refreshDiscoverList, EditText search,
      ConstraintLayout searchClickedContainer, ConstraintLayout searchContainer,
      ConstraintLayout searchTxtContainer, TabItem tabitemTags, TabItem tabitemTop,
      TabItem tabitemUsers, TabLayout tablayoutSearch, TextView title,
      RelativeLayout titleContainer, ViewPager viewpagerSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.filterContainer = filterContainer;
    this.filtersContainer = filtersContainer;
    this.postRecycler = postRecycler;
    this.refreshDiscoverList = refreshDiscoverList;
    this.search = search;
    this.searchClickedContainer = searchClickedContainer;
    this.searchContainer = searchContainer;
    this.searchTxtContainer = searchTxtContainer;
    this.tabitemTags = tabitemTags;
    this.tabitemTop = tabitemTop;
    this.tabitemUsers = tabitemUsers;
    this.tablayoutSearch = tablayoutSearch;
    this.title = title;
    this.titleContainer = titleContainer;
    this.viewpagerSearch = viewpagerSearch;
  }

  /**
   * inflate(inflater, null) resolves to the overload that takes an Object component, so no parent
   * is used and attachToRoot is false.
   */
  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * This varient should be used by Fragments or for Dialog because it will have a specific parent
   * view group to layout
   */
  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component; root and attachToRoot are passed on as given.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This varient should be used by Fragments or for Dialog because it will have a specific parent
   * view group to layout
   */
  @Deprecated
  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentDiscoverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discover, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the caller must attach the returned root view
    // itself.
    return (FragmentDiscoverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discover, null, false, component);
  }

  /**
   * view should be the root of a fragment_discover layout, since that layout id goes with it to
   * ViewDataBinding.bind.
   */
  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDiscoverBinding)ViewDataBinding.bind(component, view, R.layout.fragment_discover);
  }

  /**
   * Accepts null. What storing or clearing the model does to the views is left to the subclass
   * that implements this method.
   */
  public abstract void setViewModel(@Nullable DiscoverFeedViewModel viewModel);

  @Nullable
  public DiscoverFeedViewModel getViewModel() {
    return mViewModel;
  }
}
