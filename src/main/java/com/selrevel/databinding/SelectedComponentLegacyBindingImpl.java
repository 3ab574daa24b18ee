/*
 * Concrete binding for selected_component_legacy: it maps six view ids plus the root into slots
 * and feeds them to the parent constructor, then keeps only a dirty flag. Since nothing is bound,
 * executeBindings just clears the flag.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.google.android.flexbox.FlexboxLayout;

public class SelectedComponentLegacyBindingImpl extends SelectedComponentLegacyBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot; the root needs no id because mapBindings puts it in slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.container2, 2);
    sViewsWithIds.put(R.id.interest_container, 3);
    sViewsWithIds.put(R.id.admin_container, 4);
    sViewsWithIds.put(R.id.view_more, 5);
    sViewsWithIds.put(R.id.message, 6);
  }

  /**
   * All bits set at first, then 1 after the constructor's invalidateAll, then 0 once
   * executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public SelectedComponentLegacyBindingImpl(DataBindingComponent _bindingComponent,
      View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
  }

  private SelectedComponentLegacyBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Example: message, the fifth view argument, is slot 6, and container2 is slot 2; any new view
    // in the layout needs a new slot here and in the id table.
    super(_bindingComponent, _root, 0, (TextView)_bindings[4], (ConstraintLayout)_bindings[0], (ConstraintLayout)_bindings[2], (FlexboxLayout)_bindings[3], (TextView)_bindings[6], (TextView)_bindings[1], (TextView)_bindings[5]);
    this.container.setTag(null);
    setRootTag(_root);
    // Kept last so the dirty flag and rebind request come after all views and the root tag are
    // set.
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
        // The lock pairs with those in invalidateAll and executeBindings, so a flag written on one
        // thread is seen on another.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Any id is accepted and the value is dropped, so callers are always told the variable was
    // set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: with zero local fields there is nothing whose change should trigger a rebind.
    return false;
  }
}
