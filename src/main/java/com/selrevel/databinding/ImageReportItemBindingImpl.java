/*
 * Fills the image_report_item binding from a three-slot view array. It keeps the root
 * ConstraintLayout in a private field because the abstract binding has no place for it. It tags
 * the root and tracks one dirty flag that executeBindings clears.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ImageReportItemBindingImpl extends ImageReportItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * image goes to slot 1 and delete to slot 2; slot 0 holds the root ConstraintLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.delete, 2);
  }

  // views
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1L, which means a binding is pending from the moment the object exists.
   */
  private long mDirtyFlags = -1L;

  public ImageReportItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The 3 sizes the array for the container and the two images.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ImageReportItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass order, delete then image, so the slots go 2 then 1.
    // Reversing them would swap the two ImageView fields without any error.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Its tag is cleared before setRootTag, so a root tag placed on the same view is kept.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the flag under the lock before requestRebind.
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
        // Accepts any variable id without keeping the value.
        return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions to run, the binding step only marks itself clean.
      mDirtyFlags = 0;
    }
  }
}
