/*
 * Binds a dialog layout of four text views (title, topic, cancel, confirm) under a
 * ConstraintLayout root. It holds no data-binding variables, so the binding work is only flag
 * bookkeeping. mapBindings fills five slots, the root at 0 and the ids from VIEW_IDS at 1 to 4,
 * and the private constructor passes them to FourTextBinding in the order cancel, confirm, title,
 * topic.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ConfirmDialogBinding2 extends FourTextBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.title, 1);
    VIEW_IDS.put(R.id.topic, 2);
    VIEW_IDS.put(R.id.cancel, 3);
    VIEW_IDS.put(R.id.confirm, 4);
  }

  /**
   * Starts at -1 so hasPendingBindings reports true until the first executeBindings.
   */
  public long pendingFlags = -1L;

  public final ConstraintLayout rootLayout;

  public ConfirmDialogBinding2(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, VIEW_IDS));
  }

  private ConfirmDialogBinding2(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0, (TextView) _bindings[3], (TextView) _bindings[4], (TextView) _bindings[1],
        (TextView) _bindings[2]);
    this.rootLayout = (ConstraintLayout) _bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable id as accepted without storing anything.
    return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the dirty bits; there are no expressions to evaluate.
    synchronized(this) {
      pendingFlags = 0;
    }
  }
}
