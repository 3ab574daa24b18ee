/*
 * Abstract binding for a radio row with icons, a RadioButton and two labels; only the root
 * ConstraintLayout is exposed as a field, and subclasses supply any binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RadioBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  public RadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView icon, ImageView checkIcon, RadioButton radioButton,
      TextView label, TextView label2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
