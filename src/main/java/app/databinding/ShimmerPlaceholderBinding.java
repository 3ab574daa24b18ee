/*
 * Abstract data binding for a layout with a ShimmerFrameLayout. It declares no view fields, so the
 * shimmer argument is not stored.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerPlaceholderBinding extends ViewDataBinding {
  public ShimmerPlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout shimmer) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
