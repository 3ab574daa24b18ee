/*
 * Holds three count text views, three icons and a label for a stats row. After the binding
 * component, root and field count go to ViewDataBinding, each is stored from the constructor
 * argument of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextStatsBinding extends ViewDataBinding {

  @NonNull
  public final TextView countOne;

  @NonNull
  public final TextView countTwo;

  @NonNull
  public final TextView countThree;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView iconThree;

  /**
   * countOne to countThree are consecutive TextView parameters, so position alone decides which
   * count lands in which field.
   */
  public TextStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countOne, TextView countTwo, TextView countThree, ImageView iconOne,
      ImageView iconTwo, TextView label, ImageView iconThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countOne = countOne;
    this.countTwo = countTwo;
    this.countThree = countThree;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.label = label;
    this.iconThree = iconThree;
  }
}
