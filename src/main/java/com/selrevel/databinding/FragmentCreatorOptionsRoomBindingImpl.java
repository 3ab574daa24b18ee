/*
 * Concrete room-options binding. It maps four ids to slots 1 through 4 and uses slot 0, the root,
 * as the onstageRoomOptionsContainer field. executeBindings only clears the dirty flags.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class FragmentCreatorOptionsRoomBindingImpl extends FragmentCreatorOptionsRoomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.change_room_topic, 1);
    sViewsWithIds.put(R.id.make_public, 2);
    sViewsWithIds.put(R.id.community_guidelines, 3);
    sViewsWithIds.put(R.id.end_room, 4);
  }
  private long mDirtyFlags = -1L;

  public FragmentCreatorOptionsRoomBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at 0 plus the four mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentCreatorOptionsRoomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 becomes onstageRoomOptionsContainer, so no separate root field is kept, and the next
    // line clears that view's tag.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
    this.onstageRoomOptionsContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing and returns true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No views are written; after the flags are cleared, hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
}
