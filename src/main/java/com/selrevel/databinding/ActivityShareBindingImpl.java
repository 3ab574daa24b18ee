/*
 * Concrete binding for activity_share that has ViewDataBinding.mapBindings collect the tree into an
 * array, then picks the four views out of it. sViewsWithIds assigns slots 1 to 3 to the search,
 * recycler and send_button ids, and the private constructor reads the container from slot 0. There
 * are no bindable variables, so the dirty-flag cycle only sets and clears one bit.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ActivityShareBindingImpl extends ActivityShareBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.search, 1);
    sViewsWithIds.put(R.id.recycler, 2);
    sViewsWithIds.put(R.id.send_button, 3);
  }

  /**
   * Starts at -1L, with all bits set, so hasPendingBindings reports true even before invalidateAll
   * narrows the value to 0x1L.
   */
  private long mDirtyFlags = -1L;

  public ActivityShareBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // The 4 matches the array slots 0 to 3 that the private constructor reads.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityShareBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.EditText) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        );
    this.container.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every variable id without storing anything, since this class holds no
    // variables.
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
      // Clearing the flags is the only work done, because no view here takes a bound value.
      // Afterwards hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
