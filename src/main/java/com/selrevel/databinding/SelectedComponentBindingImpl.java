/*
 * Concrete binding for selected_component: it collects the layout's views into numbered slots,
 * passes them to the parent constructor and keeps one dirty flag. The layout declares no variables
 * or observed fields, so a rebind only clears that flag and never writes to a view.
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

public class SelectedComponentBindingImpl extends SelectedComponentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is left for the root view, and the six ids fill slots 1 to 6, which is why
    // mapBindings is asked for 7 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.container2, 2);
    sViewsWithIds.put(R.id.interest_container, 3);
    sViewsWithIds.put(R.id.admin_container, 4);
    sViewsWithIds.put(R.id.view_more, 5);
    sViewsWithIds.put(R.id.message, 6);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 1 and executeBindings
   * clears it to 0.
   */
  private long mDirtyFlags = -1L;

  public SelectedComponentBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
  }

  private SelectedComponentBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Slots are taken by index, not by parameter order: adminContainer, the first view argument,
    // comes from slot 4 (admin_container), and container is the root in slot 0.
    super(_bindingComponent, _root, 0, (TextView)_bindings[4], (ConstraintLayout)_bindings[0], (ConstraintLayout)_bindings[2], (FlexboxLayout)_bindings[3], (TextView)_bindings[6], (TextView)_bindings[1], (TextView)_bindings[5]);
    this.container.setTag(null);
    setRootTag(_root);
    // Runs last, once every field and tag is set, so the rebind it requests never meets a
    // half-built binding.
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
  public boolean setVariable(int variableId, Object variable)  {
    // Accepts any variable id, ignores the value and reports it as set.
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
    return false;
  }
}
