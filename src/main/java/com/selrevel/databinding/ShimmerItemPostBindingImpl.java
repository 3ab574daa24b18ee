/*
 * Concrete binding for shimmer_item_post with no variables, so a dirty flag is its only state.
 * ViewDataBinding.mapBindings returns two slots: slot 1 is passed to the base as image, and slot 0, the
 * ConstraintLayout root, is kept in mboundView0. The constructor then tags that root with
 * "squared" and invalidates. executeBindings only clears the flag.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ShimmerItemPostBindingImpl extends ShimmerItemPostBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only image needs an id mapping, at slot 1; slot 0 is the root, which gives a size of 2.
    sViewsWithIds.put(R.id.image, 1);
  }

  private long mDirtyFlags = -1L;

  /**
   * Root container kept here because the base class exposes no field for it.
   */
  private final ConstraintLayout mboundView0;

  public ShimmerItemPostBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ShimmerItemPostBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Stores the string "squared" as the root's tag, replacing any tag from the layout, before
    // setRootTag is called.
    this.mboundView0.setTag("squared");

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A value of 1 signals pending work until executeBindings sets it back to 0.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing and reports every variableId as accepted.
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
    // No branch but default exists, so this always returns false.
    switch (localFieldId) {
      default: 
        return false;
      }
  }
}
