/*
 * Concrete binding for room_love_history_item that builds a six-slot array and casts each slot
 * into the parent's constructor. The root container sits in slot 0 and is itself a public field,
 * so no separate root field is kept. A single dirty flag, guarded by the instance lock, records
 * whether a rebind is pending.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class RoomLoveHistoryItemBindingImpl extends RoomLoveHistoryItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the constructor's indexes. For example, R.id.love_count maps to 5,
    // and bindings[5] becomes loveCount, the first view argument.
    sViewsWithIds.put(R.id.profile_image, 1);
    sViewsWithIds.put(R.id.username, 2);
    sViewsWithIds.put(R.id.name, 3);
    sViewsWithIds.put(R.id.love_icon, 4);
    sViewsWithIds.put(R.id.love_count, 5);
  }

  private long mDirtyFlags = -1;

  public RoomLoveHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 6 slots: the root plus five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RoomLoveHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[2]);
    // The root's tag is cleared through the public container field, because slot 0 is that field.
    roomLoveHistoryItemContainer.setTag(null);
    setRootTag(root);
    // Moves the flag from -1 to 1 and requests the first rebind.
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
    // Returns true for any id and stores nothing.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears the pending state without touching any view.
      mDirtyFlags = 0;
    }
  }
}
