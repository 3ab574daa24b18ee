/*
 * Concrete binding for room_post_item that asks mapBindings for eleven slots and casts them into
 * the parent's fields. The root container is in slot 0 and the ten ids of sViewsWithIds are in
 * slots 1 to 10. With no variables or observed fields, a single dirty flag under the instance lock
 * is the only state.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class RoomPostItemBindingImpl extends RoomPostItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Must stay in step with the constructor. For example, R.id.caption maps to 7, and bindings[7]
    // becomes caption.
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.username, 2);
    sViewsWithIds.put(R.id.textViewOptions, 3);
    sViewsWithIds.put(R.id.media_container, 4);
    sViewsWithIds.put(R.id.badge, 5);
    sViewsWithIds.put(R.id.room_name, 6);
    sViewsWithIds.put(R.id.caption, 7);
    sViewsWithIds.put(R.id.users, 8);
    sViewsWithIds.put(R.id.join, 9);
    sViewsWithIds.put(R.id.unlock, 10);
  }

  private long mDirtyFlags = -1;

  public RoomPostItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 11 slots: the root plus ten mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private RoomPostItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's alphabetical parameter order. Slot 0 goes in as container,
    // which is why its tag is cleared through that field below.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3], (com.selrevel.ui.unlockcontent.UnlockContent) bindings[10], (android.widget.TextView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[8]);
    container.setTag(null);
    setRootTag(root);
    // Raises the flag to 1 and requests a rebind.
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
    // Accepts any id without storing the value.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag, so hasPendingBindings returns false afterwards.
      mDirtyFlags = 0;
    }
  }
}
