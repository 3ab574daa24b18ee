/*
 * Abstract data binding for a following list. It keeps the root layout, a nested ToolbarBinding5
 * passed in as emptyStateView and exposed as stateView, and a RecyclerView passed as list and
 * exposed as followingList. A subclass implements setViewModel for a nullable FollowingViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.refactor.following.FollowingViewModel;

public abstract class FollowingBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ToolbarBinding5 stateView;

  @NonNull
  public final RecyclerView followingList;

  public FollowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ToolbarBinding5 emptyStateView, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.stateView = emptyStateView;
    this.followingList = list;
  }

  public abstract void setViewModel(@Nullable FollowingViewModel viewModel);
}
