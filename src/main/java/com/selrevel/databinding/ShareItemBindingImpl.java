/*
 * Concrete binding for share_item with no variables or observed fields, so a single dirty flag is
 * its only state. The public constructor gets a six-slot array from ViewDataBinding.mapBindings using
 * sViewsWithIds. The private constructor then casts each slot into the base fields, tags the root
 * and invalidates. executeBindings only clears the flag, so the item views are filled in by code
 * outside this class.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ShareItemBindingImpl extends ShareItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers are image_profile 1, text_name 2, text_bio 3, image_verified 4 and radioButton 5.
   * Slot 0 is the root, which gives the array size of 6.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.image_profile, 1);
    sViewsWithIds.put(R.id.text_name, 2);
    sViewsWithIds.put(R.id.text_bio, 3);
    sViewsWithIds.put(R.id.image_verified, 4);
    sViewsWithIds.put(R.id.radioButton, 5);
  }

  private long mDirtyFlags = -1L;

  public ShareItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ShareItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the base constructor; for example bindings[4] becomes
    // imageVerified and bindings[2] becomes textName.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears any tag on the root container before setRootTag is called with the root.
    this.constraint.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single dirty bit to 1 so that hasPendingBindings reports work until
        // executeBindings runs.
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
      // Only resets the flag; no view is written.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // There are no observed fields, so every field change is reported as unhandled.
      default: 
        return false;
      }
  }
}
