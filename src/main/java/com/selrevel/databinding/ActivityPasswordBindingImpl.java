/*
 * Fills the password binding from a view tree by mapping each view id to a fixed slot in an array
 * and passing the slots to the parent constructor. This layout has no variables and no observed
 * fields, so the only state is mDirtyFlags. That flag marks a rebind as pending after construction
 * or invalidateAll, and executeBindings clears it. Every read and write of the flag holds the
 * instance's lock.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ActivityPasswordBindingImpl extends ActivityPasswordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots start at 1 because slot 0 holds the root view. Fifteen ids plus that root make the 16
    // passed to mapBindings, so adding a view id means raising that count and adding a matching
    // constructor argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView2, 1);
    sViewsWithIds.put(R.id.root_container, 2);
    sViewsWithIds.put(R.id.guideline_hor_5, 3);
    sViewsWithIds.put(R.id.guideline_hor_25, 4);
    sViewsWithIds.put(R.id.guideline_hor_75, 5);
    sViewsWithIds.put(R.id.guideline_hor_90, 6);
    sViewsWithIds.put(R.id.guideline_ver_15, 7);
    sViewsWithIds.put(R.id.guideline_ver_50, 8);
    sViewsWithIds.put(R.id.guideline_ver_85, 9);
    sViewsWithIds.put(R.id.guideline_ver_, 10);
    sViewsWithIds.put(R.id.title2, 11);
    sViewsWithIds.put(R.id.edit_text_old_password, 12);
    sViewsWithIds.put(R.id.edit_text_new_password, 13);
    sViewsWithIds.put(R.id.edit_text_repeat_new_password, 14);
    sViewsWithIds.put(R.id.update_password_button, 15);
  }

  /**
   * Every bit is set until the constructor's invalidateAll narrows the value to 1; the value is
   * nonzero whenever bindings are pending.
   */
  private long mDirtyFlags = -1L;

  public ActivityPasswordBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
  }

  private ActivityPasswordBindingImpl(DataBindingComponent bindingComponent, View decorView,
      Object[] bindings) {
    // The slots are read in field-name order, not slot order. For example, edit_text_new_password
    // maps to 13, so bindings[13] becomes editTextNewPassword, while bindings[12] becomes
    // editTextOldPassword.
    super(bindingComponent, decorView, 0, (ConstraintLayout) bindings[0], (EditText) bindings[13], (EditText) bindings[12], (EditText) bindings[14], (Guideline) bindings[4], (Guideline) bindings[3], (Guideline) bindings[5], (Guideline) bindings[6], (Guideline) bindings[10], (Guideline) bindings[7], (Guideline) bindings[8], (Guideline) bindings[9], (ConstraintLayout) bindings[2], (ScrollView) bindings[1], (TextView) bindings[11], (Button) bindings[15]);
    // Clears the tag on the root ConstraintLayout; setRootTag then tags decorView.
    this.container.setTag(null);
    setRootTag(decorView);
    // Marks the new binding dirty and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // The flag is written under the lock, but requestRebind is called after the lock is
            // released.
            mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag, including the initial -1, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so every id is accepted and nothing is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The count of observed fields is 0, so no change is ever handled.
    return false;
  }

  @Override
  public void executeBindings() {
    // No expressions are bound, so running the bindings only clears the pending flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
