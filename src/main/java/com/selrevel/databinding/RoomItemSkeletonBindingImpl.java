/*
 * Fills the skeleton binding from a three-slot array: the root ConstraintLayout at 0, cardView at
 * 1 and container_room at 2. The layout has no variables, so the dirty-flag methods only record
 * whether a rebind is pending, and executing a pass just clears that flag.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class RoomItemSkeletonBindingImpl extends RoomItemSkeletonBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 1);
    sViewsWithIds.put(R.id.container_room, 2);
  }

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1;

  public RoomItemSkeletonBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 3 slots: the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RoomItemSkeletonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[2] is cast only to View, which matches the field type, so this cast holds for any
    // view class.
    super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[1], (android.view.View) bindings[2]);
    mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);
    // Lowers the flag from -1 to 1 and requests the first rebind.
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
    // Returns true for any id without keeping the value.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the pending state, since no view depends on a variable.
      mDirtyFlags = 0;
    }
  }
}
