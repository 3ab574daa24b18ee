/*
 * Maps the main_feed_room_view_holder hierarchy into three slots (root, header, text) and passes
 * the two named views to the parent constructor. A single dirty bit is the only state:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it, each under the instance lock.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import com.selrevel.R;

public class MainFeedRoomViewHolderBindingImpl extends MainFeedRoomViewHolderBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Header goes to slot 1 and text to slot 2; slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.text, 2);
  }
  /**
   * Set to -1 by the initializer and changed to 1 by the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;

  public MainFeedRoomViewHolderBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 3 slots: the root plus the two ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private MainFeedRoomViewHolderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0, which fits onFieldChange never tracking anything.
    super(bindingComponent, root, 0
        , (com.selrevel.utils.customviews.CustomViewFeedHeader) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root is in slot 0 because no id above maps there; its tag is cleared before setRootTag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is written under the lock, and the rebind is requested after the lock is
        // released.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag, including the initial -1, means bindings are pending.
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, Object variableValue) {
    // Every variable id is accepted and the value is ignored.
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
      // With no expressions to evaluate, clearing the flag is the whole bind.
      mDirtyFlags = 0;
    }
  }

}
