/*
 * Concrete binding for share_content_shimmer_item that has no variables and no observed fields, so
 * its only state is a dirty flag. The public constructor asks ViewDataBinding.mapBindings for a four-slot
 * array built from sViewsWithIds. The private constructor casts those slots into the base fields,
 * tags the root and marks everything dirty. executeBindings then only clears the flag, because
 * there is nothing to push into the views.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ShareContentShimmerItemBindingImpl extends ShareContentShimmerItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots: shimmerProfile to 1, shimmerName to 2 and text_bio to 3. Slot 0
   * holds the root, which is why 4 is passed as the array size.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.shimmerProfile, 1);
    sViewsWithIds.put(R.id.shimmerName, 2);
    sViewsWithIds.put(R.id.text_bio, 3);
  }

  private long mDirtyFlags = -1L;

  public ShareContentShimmerItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ShareContentShimmerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because no observable fields are tracked, and slot order differs
    // from argument order, for example bindings[2] becomes shimmerName.
    super(bindingComponent, root, 0
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
        , (android.view.View) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[3]
        );
    // Clears any tag on the root container before setRootTag is called with the root.
    this.constraint.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A value of 1 marks the single dirty bit; hasPendingBindings reports true until
        // executeBindings resets it to 0.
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
    switch (localFieldId) {
      default: 
        return false;
      }
  }
}
