/*
 * Binds the payment account screen's toolbar layout. The root, a toolbar, a title, a save button
 * and a fragment container are resolved once from the inflated view and passed to
 * ToolbarContainerBinding. There are no variables or observed fields, so executeBindings only
 * clears flags and invalidateAll sets 0x1 and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrevel.R;

/**
 * Represents the Payment accounts toolbar inner layout.
 */
public class PaymentAccountFragmentBinding extends ToolbarContainerBinding {
  /**
   * View id to slot map for mapBindings. Slot 0, the root, needs no entry.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    VIEWS_WITH_IDS.put(R.id.selrevel_toolbar, 1);
    VIEWS_WITH_IDS.put(R.id.Title, 2);
    VIEWS_WITH_IDS.put(R.id.buttonSave, 3);
    VIEWS_WITH_IDS.put(R.id.nav_host_payment_account, 4);
  }

  /**
   * All bits set until invalidateAll() narrows the flags to 0x1.
   */
  public long dirtyFlags = -1;

  public PaymentAccountFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
  }

  // Views are looked up once and handed to the base class.
  private PaymentAccountFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots reach the base class in the order title, save button, toolbar, container, that is
    // slots 2, 3, 1, 4.
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (Toolbar) bindings[1],
        (FragmentContainerView) bindings[4]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the binding tag on the root after mapBindings has used it.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock marks the bindings as up to date, so
    // hasPendingBindings then returns false.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any variable id without storing the value.
    return true;
  }
}
