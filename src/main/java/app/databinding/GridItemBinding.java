/*
 * Holds the ten views of this grid-style list item: four directional icons, a panel, a label,
 * three badge images and a footer text. The constructor forwards the framework arguments to
 * ViewDataBinding and stores each view argument in the field of the same name, in declared order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Represents the List item layout.
 */
public abstract class GridItemBinding extends ViewDataBinding {
  public final ImageView leftIcon;
  public final ImageView topIcon;
  public final ImageView rightIcon;
  public final ImageView bottomIcon;
  public final ConstraintLayout panel;
  public final TextView label;
  public final ImageView badgeOne;
  public final ImageView badgeTwo;
  public final ImageView badgeThree;
  public final TextView footer;

  public GridItemBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      ImageView leftIcon,
      ImageView topIcon,
      ImageView rightIcon,
      ImageView bottomIcon,
      ConstraintLayout panel,
      TextView label,
      ImageView badgeOne,
      ImageView badgeTwo,
      ImageView badgeThree,
      TextView footer) {
    super(bindingComponent, root, localFieldCount);
    this.leftIcon = leftIcon;
    this.topIcon = topIcon;
    this.rightIcon = rightIcon;
    this.bottomIcon = bottomIcon;
    this.panel = panel;
    this.label = label;
    this.badgeOne = badgeOne;
    this.badgeTwo = badgeTwo;
    this.badgeThree = badgeThree;
    this.footer = footer;
  }
}
