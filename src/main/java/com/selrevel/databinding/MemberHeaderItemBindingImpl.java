/*
 * Maps the member_header_item hierarchy into two slots, the root ConstraintLayout and textName,
 * and passes textName to the parent constructor. A single dirty bit is set by invalidateAll, read
 * by hasPendingBindings and cleared by executeBindings, each time under the instance lock; nothing
 * else is bound.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import com.selrevel.R;

public class MemberHeaderItemBindingImpl extends MemberHeaderItemBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // text_name takes slot 1; slot 0 holds the root.
    sViewsWithIds.put(R.id.text_name, 1);
  }
  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;

  public MemberHeaderItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 2 slots: the root plus the one id above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private MemberHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 matches onFieldChange never tracking a field.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Slot 0 is the root; its tag is cleared before setRootTag runs.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the flag at 1, so the new binding reports pending until executeBindings runs.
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
      // Any nonzero value, including the initial -1, counts as pending.
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, Object variableValue) {
    // Every variable id is reported as set, and the value is discarded.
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
      // With nothing to bind, resetting the flag is the whole update.
      mDirtyFlags = 0;
    }
  }

}
