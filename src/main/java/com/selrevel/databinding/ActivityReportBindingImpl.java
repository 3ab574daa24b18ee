/*
 * Builds the report binding by assigning its thirteen view ids to slots 1 to 13 and keeping the
 * root ConstraintLayout from slot 0 in a private field. The parent constructor receives the slots
 * in field-name order. A single dirty flag, guarded by the instance's lock, records that a rebind
 * is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class ActivityReportBindingImpl extends ActivityReportBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The slot numbers follow the order of the ids here, starting at 1 because slot 0 is the root;
    // the count passed to mapBindings is therefore 14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.title_problem, 2);
    sViewsWithIds.put(R.id.subtitle_problem, 3);
    sViewsWithIds.put(R.id.select_option, 4);
    sViewsWithIds.put(R.id.title_additional_information, 5);
    sViewsWithIds.put(R.id.additional_information, 6);
    sViewsWithIds.put(R.id.title_image, 7);
    sViewsWithIds.put(R.id.images, 8);
    sViewsWithIds.put(R.id.add_image, 9);
    sViewsWithIds.put(R.id.send, 10);
    sViewsWithIds.put(R.id.coordinator_options, 11);
    sViewsWithIds.put(R.id.bottom_sheet_options, 12);
    sViewsWithIds.put(R.id.options, 13);
  }

  private long mDirtyFlags = -1L;

  /**
   * Holds the root from slot 0; there is no public field for it.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityReportBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
  }

  private ActivityReportBindingImpl(DataBindingComponent bindingComponent, View decorView,
      Object[] bindings) {
    // For example, add_image is mapped to 9, so the first argument, addImage, comes from
    // bindings[9], and toolbar comes last from bindings[1].
    super(bindingComponent, decorView, 0, (ImageView) bindings[9], (EditText) bindings[6], (LinearLayout) bindings[12], (CoordinatorLayout) bindings[11], (RecyclerView) bindings[8], (RecyclerView) bindings[13], (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[2], (Toolbar) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag tags decorView.
    this.mboundView0.setTag(null);
    setRootTag(decorView);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Sets the flag to 1 under the lock, then calls requestRebind outside it.
            mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The initial -1 also counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so any id returns true and nothing is kept.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No expressions need evaluating, so only the pending flag is cleared.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
