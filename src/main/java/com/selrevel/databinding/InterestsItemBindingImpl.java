/*
 * Concrete binding for the interests item layout, built over an already inflated view tree.
 * mapBindings fills a three-slot array from sViewsWithIds, with the CardView container in slot 1
 * and the title in slot 2; slot 0 is read as the ConstraintLayout root, so the card is a child of
 * the root, not the root itself. The dirty flag is the only state, and executeBindings clears it
 * without writing any view.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class InterestsItemBindingImpl extends InterestsItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.interest_container, 1);
    // Slot numbers must agree with the casts in the private constructor; 3 slots covers root,
    // container and title.
    sViewsWithIds.put(R.id.interest_title, 2);
  }

  private final ConstraintLayout mboundView0;

  /**
   * Every bit is set until the constructor's invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  public InterestsItemBindingImpl(DataBindingComponent _bindingComponent,
      View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
  }
  private InterestsItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings
      ) {
    super(_bindingComponent, _root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(_root);
    // Requests a rebind once all fields are assigned; pending stays true until executeBindings
    // runs.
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
    // Never reports a change, so the dirty flag is only ever set by invalidateAll.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
