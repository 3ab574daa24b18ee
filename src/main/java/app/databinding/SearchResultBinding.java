/*
 * Wraps the list result layout for the base class only. The RecyclerView passed to the constructor
 * is not kept, so this binding exposes no typed views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Represents the List result layout.
 */
public abstract class SearchResultBinding extends ViewDataBinding {
  public SearchResultBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      RecyclerView recycler) {
    super(bindingComponent, root, localFieldCount);
  }
}
