/*
 * Exposes only the nested SearchBarBinding of the discover toolbar section. The add button, tag
 * list and two titles passed to the constructor are not kept. Views inside the search bar are
 * reached through innerBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Represents the Discover toolbar section.
 */
public abstract class ToolbarIncludeBinding extends ViewDataBinding {
  public final SearchBarBinding innerBinding;

  public ToolbarIncludeBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      AppCompatButton addToolBar,
      SearchBarBinding innerBinding,
      RecyclerView tagList,
      TextView title,
      TextView title2) {
    super(bindingComponent, root, localFieldCount);
    this.innerBinding = innerBinding;
  }
}
