/*
 * Abstract binding whose constructor takes a root layout, an image and a text view but stores none
 * of them as fields.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PlaceholderBinding extends androidx.databinding.ViewDataBinding {

  public PlaceholderBinding(@Nullable Object bindingComponent,
      @NonNull android.view.View root_, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout root,
      android.widget.ImageView image, android.widget.TextView text) {
    super(bindingComponent, root_, localFieldCount);
  }
}
