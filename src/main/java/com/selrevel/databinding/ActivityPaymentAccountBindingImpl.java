/*
 * Builds the payment-account binding by mapping four view ids to slots 1 to 4, with the root in
 * slot 0. It keeps the root ConstraintLayout in a private field because the parent class has no
 * field for it. A dirty flag tracks pending rebinds: invalidateAll sets it, executeBindings clears
 * it, and both hold the instance's lock.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrevel.R;

public class ActivityPaymentAccountBindingImpl extends ActivityPaymentAccountBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four ids plus the root slot give the count of 5 used in mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.selrevel_toolbar, 1);
    sViewsWithIds.put(R.id.Title, 2);
    sViewsWithIds.put(R.id.buttonSave, 3);
    sViewsWithIds.put(R.id.nav_host_payment_account, 4);
  }

  private long mDirtyFlags = -1L;

  /**
   * The root view from slot 0 is held only here, not in the public fields.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityPaymentAccountBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
  }

  private ActivityPaymentAccountBindingImpl(DataBindingComponent bindingComponent, View decorView,
      Object[] bindings) {
    // Slots go in parameter order, not slot order. For example, Title is mapped to 2, so
    // bindings[2] fills Title, while bindings[1] fills the toolbar.
    super(bindingComponent, decorView, 0, (TextView) bindings[2], (TextView) bindings[3], (Toolbar) bindings[1], (FragmentContainerView) bindings[4]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag tags decorView.
    this.mboundView0.setTag(null);
    setRootTag(decorView);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Narrows the flag from -1 to 1 under the lock, then requests a rebind outside it.
            mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means bindings are pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist here, so true is returned without storing anything.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With no bound expressions, running the bindings only resets the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
