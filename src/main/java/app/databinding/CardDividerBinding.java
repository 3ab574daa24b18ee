/*
 * Abstract data binding that keeps only one view, the view parameter, stored as divider. The
 * CardView argument is not stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardDividerBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  public CardDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = view;
  }

}
