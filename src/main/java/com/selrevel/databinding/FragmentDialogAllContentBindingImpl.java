/*
 * Concrete binding for fragment_dialog_all_content, built from a two-slot array filled by
 * mapBindings. Slot 0 holds the root CardView, kept privately as mboundView0, and slot 1 holds
 * rvItems. There are no variables, so the dirty flag set by invalidateAll is cleared by
 * executeBindings without any view being written.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class FragmentDialogAllContentBindingImpl extends FragmentDialogAllContentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * rvItems takes slot 1 because slot 0 belongs to the root; with one mapped id, the array size is
   * 2.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rvItems, 1);
  }

  private long mDirtyFlags = -1L;

  /**
   * The parent exposes no field for the root, so it is held here; its only use is the tag reset in
   * the constructor.
   */
  @NonNull
  private final CardView mboundView0;

  public FragmentDialogAllContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentDialogAllContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    // This happens after mapBindings has run, so clearing the tag cannot alter the slot
    // assignment.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is accepted and ignored, because the layout has no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
