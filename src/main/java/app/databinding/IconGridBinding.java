/*
 * Abstract binding holding four icon ImageViews and four label TextViews for a grid layout; the
 * constructor only stores views, and subclasses do any binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconGridBinding extends ViewDataBinding {
  /**
   * Assigned 0 once, in the static initializer below.
   */
  public static final int NO_ID;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  static {
    NO_ID = 0;
  }

  public IconGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour,
      TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
    // _localFieldCount tells ViewDataBinding how many observables the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFour = iconOne;
    this.iconOne = iconTwo;
    this.iconThree = iconThree;
    this.iconTwo = iconFour;
    this.labelFour = labelOne;
    this.labelOne = labelTwo;
    this.labelThree = labelThree;
    this.labelTwo = labelFour;
  }
}
