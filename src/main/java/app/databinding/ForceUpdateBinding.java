/*
 * Binds a force-update dialog layout to FragmentDialogForceUpdateBinding and keeps the root
 * ConstraintLayout as mboundView0. The layout has close and icon images, title and message texts,
 * and an AppCompatButton. The public constructor's mapBindings call fills a 6-slot array, with the
 * root at 0 and the ids at 1–5, and the private constructor casts those slots in the superclass's
 * argument order. dirtyFlags is the only state: invalidateAll sets it to 0x1 and requests a
 * rebind, hasPendingBindings reports whether it is non-zero, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;
import com.selrevel.databinding.FragmentDialogForceUpdateBinding;

public class ForceUpdateBinding extends FragmentDialogForceUpdateBinding {

@Nullable
  public static final SparseIntArray sViewsWithIds;
static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.force_update_close, 1);
    sViewsWithIds.put(R.id.force_update_icon, 2);
    sViewsWithIds.put(R.id.force_update_title, 3);
    sViewsWithIds.put(R.id.force_update_message, 4);
    sViewsWithIds.put(R.id.force_update_button, 5);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // Pending-rebind flags; all bits set until the first invalidateAll().
  public long dirtyFlags = -1;

  public ForceUpdateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  // bindings holds the layout's views, indexed as in sViewsWithIds (0 is the root).
  private ForceUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order differs from slot order: the button in slot 5 comes first, and the title in
    // slot 3 follows the message in slot 4. Reordering would hand views to the wrong superclass
    // parameters, and a view of another type fails its cast with ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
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
