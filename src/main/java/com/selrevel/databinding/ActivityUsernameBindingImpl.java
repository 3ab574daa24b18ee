/*
 * Concrete binding for the username layout, which declares no variables and observes no fields. A
 * static table gives each id'd view a slot from 1 to 13, mapBindings fills a 14-slot array from
 * the root, and the private constructor casts each slot into the parent's fields. The only state
 * is mDirtyFlags, guarded by the instance lock: invalidateAll sets it, executeBindings clears it,
 * hasPendingBindings tests it. Rebinding updates no view, so a rebind only resets the flag.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ActivityUsernameBindingImpl extends ActivityUsernameBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids and values are array slots 1 to 13. Slot 0 is left for the view not listed
   * here, which the constructor reads as container.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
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
    sViewsWithIds.put(R.id.edit_text_new_username, 12);
    sViewsWithIds.put(R.id.update_button, 13);
  }

  public ActivityUsernameBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 14 is one more than the highest slot, 13, so the array covers slots 0 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityUsernameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the view type at that slot. Example: slot 12 is edit_text_new_username
    // and is cast to EditText.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (EditText) bindings[12], (Guideline) bindings[4], (Guideline) bindings[3], (Guideline) bindings[5], (Guideline) bindings[6], (Guideline) bindings[10], (Guideline) bindings[7], (Guideline) bindings[8], (Guideline) bindings[9], (ConstraintLayout) bindings[2], (ScrollView) bindings[1], (TextView) bindings[11], (Button) bindings[13]);
    // Runs after super has stored container, so the field is already set.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Field initializers run after super returns, so the flag holds all ones only until this
        // call sets it to 1 at the end of the constructor.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until executeBindings has run, and again after each
        // invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variableId and never stores the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is tracked, which matches the 0 passed as the local field count.
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flags; no view is written, so a rebind leaves the layout as inflated.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
