/*
 * Exposes the controls of a list screen with shimmer placeholders: a load-more button, a retry
 * button, header and footer layouts, the RecyclerView and a SwipeRefreshLayout. The constructor
 * forwards the binding component, root and field count to ViewDataBinding and keeps six of its
 * many view arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton loadMoreButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public ShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton loadMoreButton, ConstraintLayout headerLayout, ConstraintLayout footerLayout,
      ConstraintLayout emptyLayout, AppCompatButton primaryButton, ImageView loadingIconBottom,
      ImageView loadingIconRight, ImageView loadingIconTop, RecyclerView itemList,
      ShimmerFrameLayout secondaryCornerShimmer, ShimmerFrameLayout primaryCornerShimmer,
      ShimmerFrameLayout bottomShimmer, ShimmerFrameLayout topShimmer,
      SwipeRefreshLayout refreshLayout, TextView loadingLabel, TextView messageText,
      TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadMoreButton = loadMoreButton;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    // retryButton is filled from the primaryButton parameter, not from a parameter of its own
    // name, so callers must pass the retry view in that slot.
    this.retryButton = primaryButton;
    this.itemList = itemList;
    this.refreshLayout = refreshLayout;
  }
}
