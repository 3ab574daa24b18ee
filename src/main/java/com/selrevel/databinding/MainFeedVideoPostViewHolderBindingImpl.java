/*
 * Maps the main_feed_video_post_view_holder hierarchy into 16 slots, casts them into the parent's
 * typed view fields, and keeps one dirty bit that is guarded by the instance lock. With no
 * variables or observed fields, invalidateAll only marks the binding dirty and requests a rebind,
 * executeBindings only clears the flag, and hasPendingBindings reports it. The constructor ends by
 * calling invalidateAll, so a new binding always starts out pending.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import com.selrevel.R;

public class MainFeedVideoPostViewHolderBindingImpl extends MainFeedVideoPostViewHolderBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers belong to each layout: here post_image is 3 and post_video is 4, the reverse of
    // the plus layout's table, so casts cannot be copied between Impl classes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.media_container, 2);
    sViewsWithIds.put(R.id.post_image, 3);
    sViewsWithIds.put(R.id.post_video, 4);
    sViewsWithIds.put(R.id.custom_view_muted_text_feed, 5);
    sViewsWithIds.put(R.id.like_image_long, 6);
    sViewsWithIds.put(R.id.post_sound, 7);
    sViewsWithIds.put(R.id.unlock_button, 8);
    sViewsWithIds.put(R.id.love_icon_unlock, 9);
    sViewsWithIds.put(R.id.unlock_text, 10);
    sViewsWithIds.put(R.id.subscribe_button, 11);
    sViewsWithIds.put(R.id.subscribe_unlock, 12);
    sViewsWithIds.put(R.id.subscribe_unlock_text, 13);
    sViewsWithIds.put(R.id.exclusive_flag, 14);
    sViewsWithIds.put(R.id.footer, 15);
  }
  /**
   * Starts at -1 and becomes 1 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;

  public MainFeedVideoPostViewHolderBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 16 = slot 0 for the root plus the 15 ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private MainFeedVideoPostViewHolderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each argument reads the slot its id maps to; for example exclusive_flag maps to 14, so
    // bindings[14] becomes exclusiveFlag, which is the second parameter in the parent constructor.
    super(bindingComponent, root, 0
        , (com.selrevel.utils.customviews.CustomMutedView) bindings[5]
        , (android.widget.ImageView) bindings[14]
        , (com.selrevel.utils.customviews.CustomViewFeedFooter) bindings[15]
        , (com.selrevel.utils.customviews.CustomViewFeedHeader) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // No id maps to 0, so slot 0 is the root; its tag is cleared before setRootTag runs.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lock covers only the flag write; requestRebind is called after it is released.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true for any nonzero flag.
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, Object variableValue) {
    // No variables exist; every id is reported as set and the value is dropped.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so this never asks for a rebind.
    return false;
  }



  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so the flag is simply reset to 0.
      mDirtyFlags = 0;
    }
  }

}
