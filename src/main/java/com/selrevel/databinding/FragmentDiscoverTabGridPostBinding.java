/*
 * Declares the views and static factories for the data-bound layout
 * fragment_discover_tab_grid_post: container, a VeilRecyclerFrameView postRecycler, a
 * SwipeRefreshLayout and searchContainer, plus a DiscoverFeedViewModel variable. The public
 * inflate and bind overloads pass a null component to their deprecated siblings, which call
 * ViewDataBinding with this layout id and cast the result. Storing the model and rebinding are left to
 * the subclass that implements setViewModel.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.R;
import com.selrevel.refactor.discover.discoverfeed.DiscoverFeedViewModel;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class FragmentDiscoverTabGridPostBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final VeilRecyclerFrameView postRecycler;

  public final SwipeRefreshLayout refreshDiscoverList;

  public final ConstraintLayout searchContainer;

  /**
   * Null until the subclass's setViewModel assigns it; getViewModel reads it directly.
   */
  protected DiscoverFeedViewModel mViewModel;

  /**
   * The subclass supplies all four views and its observed-field count; the fields stay fixed from
   * then on.
   */
  public FragmentDiscoverTabGridPostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, VeilRecyclerFrameView postRecycler,
      SwipeRefreshLayout refreshDiscoverList, ConstraintLayout searchContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.postRecycler = postRecycler;
    this.refreshDiscoverList = refreshDiscoverList;
    this.searchContainer = searchContainer;
  }

  public abstract void setViewModel(DiscoverFeedViewModel viewModel);

  public DiscoverFeedViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentDiscoverTabGridPostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentDiscoverTabGridPostBinding inflate(LayoutInflater inflater,
      Object component) {
    // The cast succeeds only when the binding created for R.layout.fragment_discover_tab_grid_post
    // is this type; otherwise it throws ClassCastException.
    return (FragmentDiscoverTabGridPostBinding) inflateInternal(inflater, R.layout.fragment_discover_tab_grid_post, null, false, component);
  }

  public static FragmentDiscoverTabGridPostBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentDiscoverTabGridPostBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentDiscoverTabGridPostBinding) inflateInternal(inflater, R.layout.fragment_discover_tab_grid_post, root, attachToRoot, component);
  }

  public static FragmentDiscoverTabGridPostBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentDiscoverTabGridPostBinding bind(View view,
      Object component) {
    // ViewDataBinding's bind takes the component first, then the view, then the layout id that chooses
    // the binding class.
    return (FragmentDiscoverTabGridPostBinding)bind(component, view, R.layout.fragment_discover_tab_grid_post);
  }
}
