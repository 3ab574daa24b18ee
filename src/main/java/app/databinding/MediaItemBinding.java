package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Represents the List item layout.
 */
public abstract class MediaItemBinding extends ViewDataBinding {
  public static final int DEFAULT = 0x0;
  /**
   * Holds root1, not the View root handed to the base class.
   */
  public final ConstraintLayout root;
  public final ImageView imageTop;
  public final ImageView imageBottom;
  public final ImageView imageLeft;
  public final ImageView imageRight;
  public final ImageView imageCenter;

  public MediaItemBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      ConstraintLayout root1,
      ImageView imageLength,
      ImageView imageTop,
      Guideline horizontalStartLeft,
      Guideline horizontalEndLeft,
      Guideline verticalStartLeft,
      Guideline horizontalStartRight,
      Guideline horizontalEndRight,
      Guideline verticalEndLeft,
      Guideline verticalStartRight,
      ImageView imageBottom,
      ImageView imageLeft,
      ImageView imageRight,
      ImageView imageCenter) {
    // The length image and all eight guidelines are accepted but not kept as fields.
    super(bindingComponent, root, localFieldCount);
    this.root = root1;
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageCenter = imageCenter;
  }
}
