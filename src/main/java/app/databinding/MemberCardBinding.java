/*
 * Binds a member card layout that has no variables or observed fields. It maps the root and four
 * child views by id and hands them to CardBinding, and its rebind pass only clears the dirty
 * flags. invalidateAll sets 0x1 and schedules a rebind, and hasPendingBindings reports true until
 * executeBindings has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class MemberCardBinding extends CardBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0, the root, needs no
   * entry.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.image, 1);
    VIEWS_WITH_IDS.put(R.id.title, 2);
    VIEWS_WITH_IDS.put(R.id.members, 3);
    VIEWS_WITH_IDS.put(R.id.role, 4);
  }

  /**
   * All bits set until invalidateAll() replaces them with 0x1.
   */
  public long dirtyFlags = -1;

  public MemberCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
  }

  // Views are looked up once and handed to the base class.
  private MemberCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots reach CardBinding in the order root, image, members, role, title, which is not
    // their slot order of 0, 1, 3, 4, 2.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (View) bindings[3],
        (CardView) bindings[4], (View) bindings[2]);
    // Clears the binding tag on the root after mapBindings has used it.
    this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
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
