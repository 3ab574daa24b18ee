/*
 * Abstract data binding that keeps none of the image view and two text views it is given. Only the
 * binding component, root and field count reach ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class LabelPairBinding extends ViewDataBinding {
  public LabelPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImageView, TextView titleTextView, TextView descriptionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
