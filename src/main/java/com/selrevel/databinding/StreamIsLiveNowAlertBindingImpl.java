/*
 * Concrete binding for stream_is_live_now_alert that finds its views once and has nothing to bind
 * afterwards. mapBindings fills a 3-entry array in which slot 0 is the root and slots 1 and 2 come
 * from the id table. The constructor casts those slots into the superclass fields and then marks
 * the binding dirty.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.selrevel.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

public class StreamIsLiveNowAlertBindingImpl extends StreamIsLiveNowAlertBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.now_live_title, 1);
    sViewsWithIds.put(R.id.now_live_description, 2);
  }

  /**
   * Every method below reads or writes this flag under the instance lock; a nonzero value means a
   * rebind is still pending.
   */
  private long mDirtyFlags = -1L;

  public StreamIsLiveNowAlertBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private StreamIsLiveNowAlertBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows the superclass parameters, not the slot numbers: slot 2
    // (now_live_description) is passed before slot 1 (now_live_title).
    super(bindingComponent, root, 0
    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
    , (android.widget.TextView) bindings[2]
    , (android.widget.TextView) bindings[1]
    );
    this.nowLiveConstraint.setTag(null);
    setRootTag(root);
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
