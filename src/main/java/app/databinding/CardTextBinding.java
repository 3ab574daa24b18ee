/*
 * Keeps references to a card's layout and its primary and secondary text views. The constructor
 * forwards the binding component, root and field count to ViewDataBinding first, then stores those
 * three of its five view arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardLayout, ConstraintLayout fallbackState, ImageView fallbackImage,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
