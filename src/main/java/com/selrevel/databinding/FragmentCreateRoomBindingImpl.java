/*
 * Concrete create-room binding. It assigns 24 view ids to slots 1 through 24, keeps slot 0 as the
 * root ConstraintLayout, and passes the views to the parent in the order of its constructor
 * parameters. No expressions are bound: executeBindings only clears the dirty flags, and
 * invalidateAll only sets bit 1 and requests a rebind.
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

public class FragmentCreateRoomBindingImpl extends FragmentCreateRoomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The slot given to each id is the index the constructor reads it from; e.g. R.id.add_tag is
    // put at 20 and bindings[20] becomes addTag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_start, 1);
    sViewsWithIds.put(R.id.guideline_end, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.camp, 4);
    sViewsWithIds.put(R.id.image_camp, 5);
    sViewsWithIds.put(R.id.name_camp, 6);
    sViewsWithIds.put(R.id.title, 7);
    sViewsWithIds.put(R.id.add_title, 8);
    sViewsWithIds.put(R.id.divider, 9);
    sViewsWithIds.put(R.id.interests, 10);
    sViewsWithIds.put(R.id.divider1, 11);
    sViewsWithIds.put(R.id.room_type, 12);
    sViewsWithIds.put(R.id.public_room, 13);
    sViewsWithIds.put(R.id.exclusive_room, 14);
    sViewsWithIds.put(R.id.private_room, 15);
    sViewsWithIds.put(R.id.social_room, 16);
    sViewsWithIds.put(R.id.room_desc, 17);
    sViewsWithIds.put(R.id.divider2, 18);
    sViewsWithIds.put(R.id.tags_title, 19);
    sViewsWithIds.put(R.id.add_tag, 20);
    sViewsWithIds.put(R.id.tags_message, 21);
    sViewsWithIds.put(R.id.divider3, 22);
    sViewsWithIds.put(R.id.tv_allow_chatroom_title, 23);
    sViewsWithIds.put(R.id.sc_allow_chatroom, 24);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll sets the
   * value to 1.
   */
  private long mDirtyFlags = -1L;

  public FragmentCreateRoomBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 25 slots: the root at index 0 plus the 24 mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private FragmentCreateRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent's parameter order rather than slot order; e.g. guidelineEnd
    // takes slot 2 and guidelineStart slot 1.
    super(bindingComponent, root, 0, (android.widget.EditText) bindings[20], (android.widget.EditText) bindings[8], (androidx.cardview.widget.CardView) bindings[4], (android.view.View) bindings[9], (android.view.View) bindings[11], (android.view.View) bindings[18], (android.view.View) bindings[22], (android.widget.TextView) bindings[14], (androidx.constraintlayout.widget.Guideline) bindings[2], (androidx.constraintlayout.widget.Guideline) bindings[1], (android.widget.ImageView) bindings[5], (com.selrevel.refactor.ixnenor.interests.SelectedComponent) bindings[10], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[12], (androidx.appcompat.widget.SwitchCompat) bindings[24], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[7], (com.selrevel.ui.toolbar.ToolbarComponent) bindings[3], (android.widget.TextView) bindings[23]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag is applied to root.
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
        // Bit 1 is the only flag this binding uses.
        this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Every local field id falls to the default branch and returns false.
    switch (localFieldId) {
        default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    // No views are written here; after the flags are cleared, hasPendingBindings returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
