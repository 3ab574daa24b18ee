/*
 * Concrete binding for the plus-exclusive feed item. The static table assigns each view id a slot,
 * mapBindings fills an array of those slots from the root, and the private constructor hands them
 * to the parent in its parameter order. With no variables or observed fields, binding passes only
 * move mDirtyFlags between pending and clear.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class MainFeedPlusExclusiveViewHolderBindingImpl extends MainFeedPlusExclusiveViewHolderBinding {
  /**
   * There are no included layouts to resolve.
   */
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps a view id to its array slot. Slot 0 belongs to the root, so the sixteen ids use slots 1
   * through 16.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivCover, 1);
    sViewsWithIds.put(R.id.llTitleLocationContainer, 2);
    sViewsWithIds.put(R.id.ivUserAvatar, 3);
    sViewsWithIds.put(R.id.post_username, 4);
    sViewsWithIds.put(R.id.post_verified_or_investor_image, 5);
    sViewsWithIds.put(R.id.text_date, 6);
    sViewsWithIds.put(R.id.unlock_button, 7);
    sViewsWithIds.put(R.id.love_icon_unlock, 8);
    sViewsWithIds.put(R.id.unlock_text, 9);
    sViewsWithIds.put(R.id.subscribe_button, 10);
    sViewsWithIds.put(R.id.subscribe_unlock, 11);
    sViewsWithIds.put(R.id.subscribe_unlock_text, 12);
    sViewsWithIds.put(R.id.text_video_name, 13);
    sViewsWithIds.put(R.id.text_viewers, 14);
    sViewsWithIds.put(R.id.text_duration, 15);
    sViewsWithIds.put(R.id.selrevel_logo, 16);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * A nonzero value means a pass is pending. The constructor's invalidateAll lowers the initial
   * all-ones value to bit 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public MainFeedPlusExclusiveViewHolderBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 17 is the sixteen mapped ids plus slot 0 for the root, and it must cover the
    // highest slot in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private MainFeedPlusExclusiveViewHolderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[9]
        );
    // Slot 0 is the root; its tag is cleared before setRootTag runs for it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves a rebind scheduled, so hasPendingBindings stays true until executeBindings clears the
    // flag.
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
    // Accepts every variable id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, so no field change schedules a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears the pending state only. Views are never written here, so their contents come from
      // code that uses the parent's fields.
      mDirtyFlags = 0;
    }
  }
}
