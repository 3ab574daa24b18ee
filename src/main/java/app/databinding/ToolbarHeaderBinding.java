/*
 * Abstract data binding that keeps a Toolbar and two TextViews out of the eight views its
 * constructor receives. It declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * productCosts is stored as titleText and productDesc as subtitleText. productLayout,
   * productName, productImage, productIndicators and productLocked are not kept.
   */
  public ToolbarHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, ConstraintLayout productLayout, TextView productCosts, TextView productDesc,
      TextView productName, ImageView productImage, ConstraintLayout productIndicators,
      ImageView productLocked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.titleText = productCosts;
    this.subtitleText = productDesc;
  }

}
