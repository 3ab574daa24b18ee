/*
 * Concrete binding for the interests group parent view holder layout, created from an inflated
 * tree. mapBindings returns a three-slot array arranged by sViewsWithIds: the title in slot 1,
 * childRecycler in slot 2, and slot 0 read as the ConstraintLayout root. The only state kept is
 * the dirty flag, which invalidateAll sets and executeBindings clears without writing to any view.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class InterestsGroupParentViewHolderBindingImpl extends InterestsGroupParentViewHolderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    // Title takes slot 1 and childRecycler slot 2, so the private constructor passes bindings[2]
    // first to match the superclass parameter order.
    sViewsWithIds.put(R.id.childRecycler, 2);
  }

  private final ConstraintLayout mboundView0;

  /**
   * All bits set initially; invalidateAll in the constructor narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  public InterestsGroupParentViewHolderBindingImpl(DataBindingComponent _bindingComponent,
      View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
  }
  private InterestsGroupParentViewHolderBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(_root);
    // Placed after the root tag is set, so the rebind request targets a fully built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
      // Only clears the flag, so hasPendingBindings turns false; the views keep whatever they
      // already show.
      mDirtyFlags = 0;
    }
  }
}
