/*
 * Keeps the two image views of a layout in firstImage and secondImage, after passing the binding
 * component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding extends ViewDataBinding {

  @NonNull
  public final ImageView firstImage;

  public static final int DEFAULT_FLAG = 0;

  @NonNull
  public final ImageView secondImage;

  public TwoImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }
}
