/*
 * Builds the hashtag_item binding: it maps view ids to array slots, hands the views to the
 * superclass, tags the root and tracks one dirty flag. Because setVariable keeps nothing and
 * onFieldChange reports no change, executeBindings only clears that flag.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class HashtagItemBindingImpl extends HashtagItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view id to its slot in the bindings array. The text view goes to slot 1; slot 0 is read
   * as the ConstraintLayout that is passed first to the superclass.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.hashtag_recommendation_txt, 1);
  }

  /**
   * Starts at -1L, with every bit set, so the binding counts as pending before the constructor's
   * invalidateAll sets it to 1L. Only executeBindings returns it to 0.
   */
  private long mDirtyFlags = -1L;

  public HashtagItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 2 sizes the bindings array for slots 0 and 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private HashtagItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        );
    // Clears the tag on the slot-0 view before setRootTag runs. If that view is the root itself,
    // swapping the two lines would erase the tag just set.
    this.hashtagRecommendation.setTag(null);
    setRootTag(root);
    // Marks the binding dirty, so hasPendingBindings returns true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is written under the instance lock, so a check from another thread in
        // hasPendingBindings sees the new value.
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
        // Returns true for any variableId and stores nothing.
        return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Reporting false means a field change never marks this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
