/*
 * Binds a list-item layout with an image and title, members, description and role texts to
 * CampItemBinding. mapBindings fills a 6-slot array from sViewsWithIds, and the private
 * constructor passes slot 0, the root, up as the first view. Afterwards only dirtyFlags changes:
 * invalidateAll sets it to 0x1 and executeBindings clears it, with no variables or observed
 * fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;
import com.selrevel.databinding.CampItemBinding;

public class MemberItemBinding extends CampItemBinding {

@Nullable
  public static final SparseIntArray sViewsWithIds;
static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.members, 3);
    sViewsWithIds.put(R.id.description, 4);
    sViewsWithIds.put(R.id.role, 5);
  }

  // Pending-rebind flags; all bits set until the first invalidateAll().
  public long dirtyFlags = -1;

  public MemberItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  // bindings holds the layout's views, indexed as in sViewsWithIds (0 is the root).
  private MemberItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    // container is a superclass field; its tag is cleared here, leaving R.id.dataBinding on root
    // as the tag that links the view back to this binding.
    this.container.setTag(null);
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
    // Returns true for every id while discarding the value, so a variable is reported as accepted
    // but never reaches a view.
    return true;
  }
}
