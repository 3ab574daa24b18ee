/*
 * Holds the single text label of this list item, copied from the constructor after the framework
 * arguments go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Represents the List item layout.
 */
public abstract class TextItemBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0x0;
  public final TextView label;

  public TextItemBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      TextView label) {
    super(bindingComponent, root, localFieldCount);
    this.label = label;
  }
}
