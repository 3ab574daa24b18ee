/*
 * Abstract binding for a layout with a root ConstraintLayout and two TextViews; of the views its
 * constructor receives, only root is kept as a field, and subclasses supply any binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  public DualTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView count, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
