/*
 * Holds an image view and a text label for this list item. Both are stored unchanged from the
 * constructor after the framework arguments go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Represents the List item layout.
 */
public abstract class IconLabelBinding2 extends ViewDataBinding {
  public final ImageView image;
  public final TextView label;

  public IconLabelBinding2(
      Object bindingComponent,
      View root,
      int localFieldCount,
      ImageView image,
      TextView label) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
    this.label = label;
  }
}
