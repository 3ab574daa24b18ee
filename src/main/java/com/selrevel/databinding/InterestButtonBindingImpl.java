/*
 * Concrete binding for the interest button layout, built from a view tree that has already been
 * inflated. The public constructor asks ViewDataBinding.mapBindings for a three-slot array, in which
 * sViewsWithIds places the icon in slot 1 and the name in slot 2, while slot 0 is read as the
 * CardView root. executeBindings writes nothing to the views, so the dirty flag only records
 * whether it has run since the last invalidation.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class InterestButtonBindingImpl extends InterestButtonBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the casts in the private constructor; the count of 3 given to
    // mapBindings covers slot 0 plus these two.
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.name, 2);
  }

  private final CardView mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 1, and
   * executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1L;

  public InterestButtonBindingImpl(DataBindingComponent _bindingComponent, View _root
  ) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
  }
  private InterestButtonBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings
  ) {
    super(_bindingComponent, _root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(_root);
    // Runs last so the fields are all set before a rebind is requested; hasPendingBindings stays
    // true until executeBindings first runs.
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
    // Always false, so no field change ever marks this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
