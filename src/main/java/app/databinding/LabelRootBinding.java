/*
 * Abstract data binding that stores just one view: the ConstraintLayout passed as contentLayout,
 * exposed as rootLayout. The leftIcon and rightIcon TextViews are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LabelRootBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public LabelRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftIcon, ConstraintLayout contentLayout, TextView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = contentLayout;
  }

}
