/*
 * Binds a create-button layout (a container, an image and a label) to
 * DiscoverContentCreateItemBinding, and keeps the root ConstraintLayout in its own field,
 * rootLayout8. mapBindings fills a 4-slot array from sViewsWithIds with slot 0 as the root, and
 * the private constructor casts slots 2, 1 and 3 into the superclass's argument order. Binding
 * calls only move dirtyFlags: invalidateAll sets it to 0x1 and requests a rebind, executeBindings
 * resets it to 0, and variables and field changes are ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;
import com.selrevel.databinding.DiscoverContentCreateItemBinding;

public class CreateButtonBinding extends DiscoverContentCreateItemBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.createContainer, 1);
    sViewsWithIds.put(R.id.create, 2);
    sViewsWithIds.put(R.id.createText, 3);
  }

  // Pending-rebind flags; all bits set until the first invalidateAll().
  public long dirtyFlags = -1;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout8;

  public CreateButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is one more than the highest slot in sViewsWithIds (3), leaving room for the root in
    // slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // bindings holds the layout's views, indexed as in sViewsWithIds (0 is the root).
  private CreateButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout8.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Called after rootLayout8 is assigned and its tag cleared, leaving exactly one pending
    // rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }
}
