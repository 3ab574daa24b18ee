/*
 * Keeps references to the nine views of a feed card: four icons, a label, a panel, and the count,
 * time and subtitle texts. The constructor passes the framework arguments to ViewDataBinding and
 * copies each view argument into the final field of the same name. It has no binding logic of its
 * own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Represents the feed card section.
 */
public abstract class FeedCardBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0x0;
  public final ImageView icon1;
  public final ImageView icon2;
  public final TextView label;
  public final ImageView icon3;
  public final ConstraintLayout panel;
  public final ImageView icon4;
  public final TextView count;
  public final TextView time;
  public final TextView subtitle;

  public FeedCardBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      ImageView icon1,
      ImageView icon2,
      TextView label,
      ImageView icon3,
      ConstraintLayout panel,
      ImageView icon4,
      TextView count,
      TextView time,
      TextView subtitle) {
    // Parameter order matches field order one to one, so a caller that swaps two views of the same
    // type would leave the fields holding the wrong views.
    super(bindingComponent, root, localFieldCount);
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.label = label;
    this.icon3 = icon3;
    this.panel = panel;
    this.icon4 = icon4;
    this.count = count;
    this.time = time;
    this.subtitle = subtitle;
  }
}
