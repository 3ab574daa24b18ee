package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageBinding extends ViewDataBinding {

  public final ImageView image;

  /**
   * Subclasses pass views already found in the layout; only image is kept as a final field.
   */
  public AbstractImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
