/*
 * Declares the fourteen view fields and the static factories for the data-bound layout
 * fragment_discover_tab_content, along with one DiscoverFeedViewModel variable. A subclass passes
 * in the views through the constructor, and they never change afterwards. setViewModel is
 * abstract, so storing the model and scheduling a rebind is left to the subclass; getViewModel
 * only reads mViewModel. The non-deprecated inflate and bind overloads forward with a null
 * component to the deprecated ones. Those call ViewDataBinding's inflateInternal or bind with this
 * layout id and cast the result.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrevel.R;
import com.selrevel.refactor.discover.discoverfeed.DiscoverFeedViewModel;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentDiscoverTabContentBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final LinearLayout filterContainer;

  public final HorizontalScrollView filtersContainer;

  public final EditText search;

  public final ConstraintLayout searchClickedContainer;

  public final ConstraintLayout searchContainer;

  public final ConstraintLayout searchTxtContainer;

  public final TabItem tabitemTags;

  public final TabItem tabitemTop;

  public final TabItem tabitemUsers;

  public final TabLayout tablayoutSearch;

  public final TextView title;

  public final RelativeLayout titleContainer;

  public final ViewPager viewpagerSearch;

  /**
   * Null until a subclass's setViewModel stores a model here; getViewModel returns whatever is
   * current.
   */
  protected DiscoverFeedViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentDiscoverTabContentBindingImpl passes 1, for viewModel.searchInput.
   */
  public FragmentDiscoverTabContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, LinearLayout filterContainer,
      HorizontalScrollView filtersContainer, EditText search,
      ConstraintLayout searchClickedContainer, ConstraintLayout searchContainer,
      ConstraintLayout searchTxtContainer, TabItem tabitemTags, TabItem tabitemTop,
      TabItem tabitemUsers, TabLayout tablayoutSearch, TextView title,
      RelativeLayout titleContainer, ViewPager viewpagerSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.filterContainer = filterContainer;
    this.filtersContainer = filtersContainer;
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
   * An implementation must assign mViewModel, or getViewModel keeps returning the previous value.
   */
  public abstract void setViewModel(DiscoverFeedViewModel viewModel);

  public DiscoverFeedViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentDiscoverTabContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentDiscoverTabContentBinding inflate(LayoutInflater inflater,
      Object component) {
    // The cast succeeds only if the binding built for R.layout.fragment_discover_tab_content is
    // this type; anything else throws ClassCastException.
    return (FragmentDiscoverTabContentBinding) inflateInternal(inflater, R.layout.fragment_discover_tab_content, null, false, component);
  }

  public static FragmentDiscoverTabContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentDiscoverTabContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot are handed through unchanged together with the layout id; the
    // component is the only argument that the public overload fixes to null.
    return (FragmentDiscoverTabContentBinding) inflateInternal(inflater, R.layout.fragment_discover_tab_content, root, attachToRoot, component);
  }

  public static FragmentDiscoverTabContentBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentDiscoverTabContentBinding bind(View view, Object component) {
    // Argument order differs from this method's own: component comes first, then the view, then
    // the layout id that selects the binding class.
    return (FragmentDiscoverTabContentBinding)bind(component, view, R.layout.fragment_discover_tab_content);
  }
}
