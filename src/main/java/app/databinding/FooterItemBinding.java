/*
 * Holds the five views of this list item layout: a title, left and right icons, a panel and a
 * subtitle. After the base class receives the binding component, root and local field count, each
 * view is copied straight from the constructor argument of the same name.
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
public abstract class FooterItemBinding extends ViewDataBinding {
  public final TextView title;
  public final ImageView iconLeft;
  public final ImageView iconRight;
  public final ConstraintLayout panel;
  public final TextView subtitle;

  public FooterItemBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      TextView title,
      ImageView iconLeft,
      ImageView iconRight,
      ConstraintLayout panel,
      TextView subtitle) {
    super(bindingComponent, root, localFieldCount);
    this.title = title;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.panel = panel;
    this.subtitle = subtitle;
  }
}
