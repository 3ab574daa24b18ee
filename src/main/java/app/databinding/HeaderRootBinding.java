/*
 * Abstract data binding that keeps only its ConstraintLayout, passed as contentLayout and exposed
 * as rootLayout. The two TextView arguments named leftIcon and rightIcon are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderRootBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public HeaderRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftIcon, ConstraintLayout contentLayout, TextView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = contentLayout;
  }

}
