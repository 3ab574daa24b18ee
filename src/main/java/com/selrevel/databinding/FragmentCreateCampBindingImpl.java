/*
 * Concrete create-camp binding. It maps nine view ids to slots 1 through 9, takes slot 0 as the
 * root ConstraintLayout, and hands the views to the parent. executeBindings writes to no views, so
 * the dirty-flag cycle only sets bit 1 and then clears it.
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

public class FragmentCreateCampBindingImpl extends FragmentCreateCampBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These slot numbers decide which array index each view lands in, and the constructor's casts
    // depend on them; e.g. R.id.admins at 9 becomes the admins field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.name_title, 3);
    sViewsWithIds.put(R.id.name, 4);
    sViewsWithIds.put(R.id.separator_name, 5);
    sViewsWithIds.put(R.id.description, 6);
    sViewsWithIds.put(R.id.interests, 7);
    sViewsWithIds.put(R.id.separator, 8);
    sViewsWithIds.put(R.id.admins, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Starting at -1 makes hasPendingBindings true until the constructor's invalidateAll replaces
   * the value with 1.
   */
  private long mDirtyFlags = -1L;

  public FragmentCreateCampBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots: the root at index 0 plus the nine mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentCreateCampBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.selrevel.refactor.ixnenor.interests.SelectedComponentLegacy) bindings[9], (com.selrevel.ui.edittext.horizontal.EditTextVertical) bindings[6], (android.widget.ImageView) bindings[2], (com.selrevel.refactor.ixnenor.interests.SelectedComponentLegacy) bindings[7], (android.widget.EditText) bindings[4], (android.widget.TextView) bindings[3], (android.widget.FrameLayout) bindings[8], (android.widget.FrameLayout) bindings[5], (com.selrevel.ui.toolbar.ToolbarComponent) bindings[1]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root view's tag before setRootTag is applied to root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing and returns true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags is all a rebind does here, after which hasPendingBindings returns
        // false.
        mDirtyFlags = 0;
    }
  }
}
