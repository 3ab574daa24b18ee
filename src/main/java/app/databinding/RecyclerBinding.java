/*
 * Abstract binding for a list screen with loading and error containers, a ProgressBar and a
 * RecyclerView; it exposes one ConstraintLayout field, errorLayout, and leaves binding logic to
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout errorLayout;

  public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout loadingLayout, ConstraintLayout errorLayout, ProgressBar progressBar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = loadingLayout;
  }
}
