/*
 * Concrete binding for the camps layout, which has no variables. It maps the layout's views into
 * an array of 17 slots, hands the ones with ids to the parent constructor, and keeps the two
 * ConstraintLayouts without ids itself. Its dirty flag only tracks whether a first pass is
 * pending, and executeBindings just clears it.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selrevel.R;
import com.selrevel.ui.toolbar.ToolbarComponent;

public class FragmentCampsFromCreateRoomBindingImpl extends FragmentCampsFromCreateRoomBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to a fixed slot in the bindings array. Slots 0 and 1 are kept for the root and
    // the inner ConstraintLayout, so the ids run from 2 to 16, which is why mapBindings asks for
    // 17 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.one, 2);
    sViewsWithIds.put(R.id.two, 3);
    sViewsWithIds.put(R.id.three, 4);
    sViewsWithIds.put(R.id.four, 5);
    sViewsWithIds.put(R.id.five, 6);
    sViewsWithIds.put(R.id.six, 7);
    sViewsWithIds.put(R.id.back, 8);
    sViewsWithIds.put(R.id.container, 9);
    sViewsWithIds.put(R.id.title, 10);
    sViewsWithIds.put(R.id.toolbar, 11);
    sViewsWithIds.put(R.id.camps, 12);
    sViewsWithIds.put(R.id.skeleton, 13);
    sViewsWithIds.put(R.id.empty_state_image, 14);
    sViewsWithIds.put(R.id.empty_state_title, 15);
    sViewsWithIds.put(R.id.empty_state_action, 16);
  }
  /**
   * Starts at -1, with every bit set, so hasPendingBindings reports true even before invalidateAll
   * has run.
   */
  private long mDirtyFlags = -1;
  private final ConstraintLayout mboundView0;
  private final ConstraintLayout mboundView1;

  public FragmentCampsFromCreateRoomBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentCampsFromCreateRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing observable is watched. Each slot is cast to the
    // type the parent constructor expects at that position. For example, slot 8 becomes the
    // ImageView back and slot 12 becomes the RecyclerView camps.
    super(bindingComponent, root, 0
        , (ImageView) bindings[8]
        , (RecyclerView) bindings[12], (LinearLayoutCompat) bindings[9]
        , (TextView) bindings[16], (ImageView) bindings[14]
        , (TextView) bindings[15], (View) bindings[6]
        , (View) bindings[5], (View) bindings[2]
        , (View) bindings[7], (ShimmerFrameLayout) bindings[13]
        , (View) bindings[4], (TextView) bindings[10]
        , (ToolbarComponent) bindings[11], (View) bindings[3]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, and the mapping below ties it to a full invalidation rather than
        // to any variable.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * With no variables there is nothing to write to the views. Clearing the flags under the lock is
   * what makes hasPendingBindings return false afterwards.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
