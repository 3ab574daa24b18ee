/*
 * Abstract binding for a row of three label TextViews inside a LinearLayout and a root
 * ConstraintLayout; only the three labels are exposed as fields, and subclasses do any binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {
  /**
   * Assigned 0 once, in the static initializer below.
   */
  public static final int NO_ID;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  static {
    NO_ID = 0;
  }

  public TextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelOne, TextView labelTwo, TextView labelThree, LinearLayout rowLayout,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }
}
