/*
 * Exposes a ConstraintLayout named root and the RecyclerView itemList of a list layout. The
 * constructor forwards the binding component, root view and field count to ViewDataBinding, then
 * stores those two.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView itemList;

  public RecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView emptyText, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.itemList = itemList;
  }
}
