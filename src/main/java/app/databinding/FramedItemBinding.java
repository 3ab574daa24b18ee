/*
 * Keeps the frame container and the title and subtitle texts of this list item. The constructor
 * also receives a constraint layout and an image view but does not store them, so only three of
 * its five view arguments remain reachable through this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Represents the List item layout.
 */
public abstract class FramedItemBinding extends ViewDataBinding {
  public final FrameLayout container;
  public final TextView titleText;
  public final TextView subtitleText;

  public FramedItemBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      ConstraintLayout constraintLayout,
      FrameLayout container,
      ImageView imageView,
      TextView titleText,
      TextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
