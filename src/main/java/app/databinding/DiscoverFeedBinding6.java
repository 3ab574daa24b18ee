/*
 * Exposes the views of the discover feed screen together with a slot for the DiscoverViewModel.
 * Those views are the outer root, bottom bar, tag scroller, veiled placeholder list,
 * swipe-to-refresh container, search input, the top, bottom and searching panels, the tab layout
 * and the view pager. The constructor forwards the framework arguments to ViewDataBinding and
 * keeps eleven of the views it receives as final fields. A concrete subclass supplies
 * setViewModel, which is how the screen's data reaches the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.selrevel.refactor.discover.discoverfeed.DiscoverViewModel;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;

/**
 * Represents the Discover feed.
 */
public abstract class DiscoverFeedBinding6 extends ViewDataBinding {
  /**
   * Distinct from the View root passed to the constructor: this field receives the root1 argument,
   * while the inherited root view stays with ViewDataBinding.
   */
  public final ConstraintLayout root;
  public final LinearLayout bottomBar;
  public final HorizontalScrollView tagScroll;
  public final VeilRecyclerFrameView veilList;
  public final SwipeRefreshLayout refresh;
  public final EditText searchInput;
  public final ConstraintLayout panelTop;
  public final ConstraintLayout panelBottom;
  public final ConstraintLayout panelSearching;
  public final TabLayout tabs;
  public final ViewPager pager;
  /**
   * Neither final nor set in the constructor, so it stays null until something assigns it.
   */
  public DiscoverViewModel viewModel;

  public DiscoverFeedBinding6(
      Object bindingComponent,
      View root,
      int localFieldCount,
      ConstraintLayout root1,
      LinearLayout bottomBar,
      HorizontalScrollView tagScroll,
      VeilRecyclerFrameView veilList,
      SwipeRefreshLayout refresh,
      EditText searchInput,
      ConstraintLayout panelTop,
      ConstraintLayout panelBottom,
      ConstraintLayout panelSearching,
      TabItem tagWho,
      TabItem tagWhat,
      TabItem tagWhere,
      TabLayout tabs,
      TextView alertNotification,
      RelativeLayout panelNotification,
      ViewPager pager) {
    // The three tab items, the notification panel and the alert text are accepted but not kept as
    // fields.
    super(bindingComponent, root, localFieldCount);
    this.root = root1;
    this.bottomBar = bottomBar;
    this.tagScroll = tagScroll;
    this.veilList = veilList;
    this.refresh = refresh;
    this.searchInput = searchInput;
    this.panelTop = panelTop;
    this.panelBottom = panelBottom;
    this.panelSearching = panelSearching;
    this.tabs = tabs;
    this.pager = pager;
  }

  /**
   * Implemented by the concrete binding, and the annotation allows a null view model.
   */
  public abstract void setViewModel(@Nullable DiscoverViewModel viewModel);
}
