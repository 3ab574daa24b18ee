/*
 * Abstract data-binding base whose constructor accepts a TextView label but keeps no field for it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding2 extends ViewDataBinding {
  public TextOnlyBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView textOnlyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
