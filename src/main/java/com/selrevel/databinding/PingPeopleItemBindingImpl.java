/*
 * Concrete ping_people_item binding: it collects the four id-tagged views plus the container into
 * an array, passes them to the parent constructor and tracks one dirty flag. No variables or
 * observed fields are handled, so a rebind only clears that flag.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class PingPeopleItemBindingImpl extends PingPeopleItemBinding  {

  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array that mapBindings fills. For example, R.id.name maps
   * to 2, and the constructor casts bindings[2] to TextView for the name field.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.profile_image, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.ping, 3);
    sViewsWithIds.put(R.id.pinged, 4);
  }

  /**
   * All bits are set until the constructor's invalidateAll sets the flag to 1; zero means nothing
   * is pending.
   */
  private long mDirtyFlags = -1L;

  public PingPeopleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size 5 covers the four ids in sViewsWithIds plus slot 0, which the table never claims
    // and which the private constructor takes as the container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PingPeopleItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
    this.roomRaisedHandUserItemContainer.setTag(null);
    setRootTag(root);
    // The rebind is requested only after the fields and tags are in place.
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
      synchronized(this) {
        // Java monitors are re-entrant, so the inner block takes the same lock again without
        // blocking.
        return mDirtyFlags != 0;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable is stored; the method reports true for any id.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole binding step, and afterwards hasPendingBindings returns
        // false.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }
}
