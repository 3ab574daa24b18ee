/*
 * Exposes the left, center and right column layouts of a three-column layout. The header layout
 * passed to the constructor is not stored, so only the columns are reachable through this binding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Represents the 3 column layout.
 */
public abstract class ThreeColumnBinding extends ViewDataBinding {
  public final ConstraintLayout left;
  public final ConstraintLayout center;
  public final ConstraintLayout right;

  public ThreeColumnBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      ConstraintLayout left,
      ConstraintLayout center,
      ConstraintLayout right,
      ConstraintLayout header) {
    super(bindingComponent, root, localFieldCount);
    this.left = left;
    this.center = center;
    this.right = right;
  }
}
