/*
 * Holds the search posts layout's root, its recycler and an included ToolbarHeaderBinding kept as
 * emptyState. setViewModel is left to a concrete subclass so that a SearchPostViewModel can be
 * attached.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.refactor.selrevel.searchpost.SearchPostViewModel;

/**
 * Represents the Search posts layout.
 */
public abstract class SearchPostBinding extends ViewDataBinding {
  public final ConstraintLayout root;
  public final RecyclerView recycler;
  public final ToolbarHeaderBinding emptyState;

  public SearchPostBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      ConstraintLayout root1,
      RecyclerView recycler,
      ToolbarHeaderBinding emptyState) {
    super(bindingComponent, root, localFieldCount);
    this.root = root1;
    this.recycler = recycler;
    // The included layout has its own binding, so its views are reached through this nested
    // object.
    this.emptyState = emptyState;
  }

  public abstract void setViewModel(@Nullable SearchPostViewModel viewModel);
}
