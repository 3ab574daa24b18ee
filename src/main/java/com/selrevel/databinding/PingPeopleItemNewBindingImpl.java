/*
 * Concrete ping_people_item_new binding: mapBindings collects the four id-tagged views and the
 * container into an array, and the private constructor casts them into the parent's fields. A
 * dirty flag is the only state. invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, all under the instance lock.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class PingPeopleItemNewBindingImpl extends PingPeopleItemNewBinding  {

  private static final IncludedLayouts sIncludes = null;
  /**
   * Slot numbers follow the table, not the field order. R.id.img_user is slot 1, yet imgUser is
   * the third view argument, so bindings[1] is passed third.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_user, 1);
    sViewsWithIds.put(R.id.img_add, 2);
    sViewsWithIds.put(R.id.img_added, 3);
    sViewsWithIds.put(R.id.name_user, 4);
  }

  /**
   * Starts with every bit set and becomes 1 in the constructor's invalidateAll call.
   */
  private long mDirtyFlags = -1L;

  public PingPeopleItemNewBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The array holds 5 entries: slots 1 to 4 from the table and slot 0, which the table leaves
    // free and which becomes the container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PingPeopleItemNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[4], (ConstraintLayout) bindings[0]);
    this.roomRaisedHandUserItemContainer.setTag(null);
    setRootTag(root);
    // Runs last so that any rebind it triggers sees every field already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      synchronized(this) {
        // The nested block locks the same monitor again; re-entrancy means it cannot block itself.
        return mDirtyFlags != 0;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id while storing nothing.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No view is written during binding; resetting the flag to zero is all that happens.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }
}
