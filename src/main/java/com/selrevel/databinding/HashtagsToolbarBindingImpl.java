/*
 * Wires the hashtags_toolbar views into the abstract binding and keeps a dirty flag. That flag is
 * the binding's only state: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class HashtagsToolbarBindingImpl extends HashtagsToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 1 of the bindings array receives tag_title, and slot 0 is the Toolbar passed first to the
   * superclass.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tag_title, 1);
  }

  /**
   * At -1L the binding is pending from construction on; invalidateAll later narrows it to 1L.
   */
  private long mDirtyFlags = -1L;

  public HashtagsToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A size of 2 leaves room for the Toolbar and the title.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private HashtagsToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Toolbar) bindings[0]
        , (TextView) bindings[1]
        );
    // The Toolbar's tag is cleared before the root is tagged, so if both are the same view the
    // root tag survives.
    this.hashtagToolbarCont.setTag(null);
    setRootTag(root);
    // Queues a rebind so that the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    // Asks for a rebind after the flag update, so the rebind sees the flag already set.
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
        // Every variable id is accepted and ignored.
        return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Since no expressions read variables, clearing the flag is the whole binding step.
      mDirtyFlags = 0;
    }
  }
}
