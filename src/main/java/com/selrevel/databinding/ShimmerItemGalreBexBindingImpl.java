/*
 * Concrete binding for shimmer_item_selrevel_plus that has no variables and tracks only a dirty
 * flag. The public constructor gets a two-slot array from ViewDataBinding.mapBindings. The private constructor
 * passes slot 1 to the base as image and keeps slot 0, the ConstraintLayout root, in its own
 * field. It then tags that root with "squared" and invalidates. executeBindings only clears the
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

public class ShimmerItemGalreBexBindingImpl extends ShimmerItemGalreBexBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the image view needs an id mapping, at slot 1; slot 0 is the root, which gives the size
   * of 2.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.image, 1);
  }

  private long mDirtyFlags = -1L;

  /**
   * Root container kept here because the base class exposes no field for it.
   */
  private final ConstraintLayout mboundView0;

  public ShimmerItemGalreBexBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ShimmerItemGalreBexBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Sets the root's tag to the string "squared", replacing any tag it already had, before
    // setRootTag is called.
    this.mboundView0.setTag("squared");

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A value of 1 marks pending work until executeBindings sets it to 0.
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
    // Stores nothing and accepts every variableId.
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
    // With only a default branch, this never handles a field change.
    switch (localFieldId) {
      default: 
        return false;
      }
  }
}
