/*
 * Binds a user item with a picture, add and added icons and a name, without binding expressions.
 * The five mapped views, root included, go to the ImageGridBinding parent. The binding then tags
 * the root and queues one rebind, which only clears its flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class UserAddItemBinding extends ImageGridBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_user, 1);
    sViewsWithIds.put(R.id.img_add, 2);
    sViewsWithIds.put(R.id.img_added, 3);
    // Slots 1 to 4 plus the root give the 5 slots passed to mapBindings.
    sViewsWithIds.put(R.id.name_user, 4);
  }
  public long mDirtyFlags = -1L;
  public UserAddItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private UserAddItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // The parent's root field, not the parameter.
    this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    // Synchronized because invalidateAll, hasPendingBindings and executeBindings all touch the
    // flag, and a rebind request can come from any thread.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
