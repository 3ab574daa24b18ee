/*
 * Abstract binding holding a single TextView; the constructor only stores it, and subclasses do
 * any binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
  /**
   * Assigned 0 once, in the static initializer below.
   */
  public static final int NO_ID;

  @NonNull
  public final TextView textView;

  static {
    NO_ID = 0;
  }

  public SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
