/*
 * Abstract data binding that keeps a single ConstraintLayout, the rootLayout argument.
 * contentLayout, the two icons and the two text views are passed in but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootOnlyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public RootOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ConstraintLayout contentLayout, ConstraintLayout rootLayout,
      TextView titleText, ImageView rightIcon, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

}
