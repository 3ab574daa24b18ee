/*
 * Concrete binding for shimmer_item_misabex with no variables, tracking only a dirty flag.
 * ViewDataBinding.mapBindings fills a two-slot array in which slot 1 is image and slot 0 is the
 * ConstraintLayout root. The private constructor passes image to the base and keeps the root in
 * mboundView0. It tags that root with "squared" and invalidates. executeBindings only resets the
 * flag.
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

public class ShimmerItemMisabexBindingImpl extends ShimmerItemMisabexBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only image needs an id mapping, at slot 1; the root takes slot 0, so the array size is 2.
    sViewsWithIds.put(R.id.image, 1);
  }

  private long mDirtyFlags = -1L;

  /**
   * Root container held here because the base class has no field for it.
   */
  private final ConstraintLayout mboundView0;

  public ShimmerItemMisabexBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ShimmerItemMisabexBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Sets the root's tag to the string "squared", replacing any tag set by the layout, before
    // setRootTag is called.
    this.mboundView0.setTag("squared");

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 1 makes hasPendingBindings return true until executeBindings clears it.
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
    // Keeps no value and returns true for every variableId.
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
    // Only a default branch exists, so every field change is reported as unhandled.
    switch (localFieldId) {
      default: 
        return false;
      }
  }
}
