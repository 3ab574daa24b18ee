package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Four image slots, each assigned from the constructor argument with the same name.
 */
public abstract class QuadImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView images1;

  @NonNull
  public final ImageView images2;

  @NonNull
  public final ImageView images3;

  @NonNull
  public final ImageView images4;

  public QuadImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView images1, ImageView images2, ImageView images3, ImageView images4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.images1 = images1;
    this.images2 = images2;
    this.images3 = images3;
    this.images4 = images4;
  }
}
