/*
 * Concrete binding for stream_paused that finds its views once and performs no data binding.
 * mapBindings fills a 6-entry array from the id table, and slot 0 holds the root, which becomes
 * pauseConstraint. The private constructor casts each slot into its superclass field. A dirty flag
 * guarded by the instance lock reports pending work until executeBindings clears it.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.selrevel.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

public class StreamPausedBindingImpl extends StreamPausedBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * The values are array slots, not view ids: pause_title is put at 4, so bindings[4] is cast to
   * TextView and stored as pauseTitle.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg_gradient_pause, 1);
    sViewsWithIds.put(R.id.constraint_center_pause, 2);
    sViewsWithIds.put(R.id.pause_icon, 3);
    sViewsWithIds.put(R.id.pause_title, 4);
    sViewsWithIds.put(R.id.pause_description, 5);
  }

  private long mDirtyFlags = -1L;

  public StreamPausedBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private StreamPausedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (android.widget.ImageView) bindings[1]
    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
    , (android.widget.TextView) bindings[5]
    , (android.widget.ImageView) bindings[3]
    , (android.widget.TextView) bindings[4]
    );
    this.pauseConstraint.setTag(null);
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

  /**
   * Reads the flag under the same lock that invalidateAll and executeBindings use to write it, so
   * a value cleared on another thread is seen here.
   */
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
