/*
 * Concrete binding for the exclusive livestream row. A static table maps 18 view ids to slots 1
 * through 18, mapBindings fills a 19-slot array with the root in slot 0, and the private
 * constructor casts the slots into the parent's fields. The class declares no variables and
 * observes no fields. Its dirty flag only says that one executeBindings pass is still due, and
 * that pass leaves the views untouched.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class MainFeedLivestreamExclusiveViewHolderBindingImpl extends MainFeedLivestreamExclusiveViewHolderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // mapBindings gets null, so no included layouts are mapped.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.media_container, 1);
    sViewsWithIds.put(R.id.post_image, 2);
    sViewsWithIds.put(R.id.custom_view_muted_text_feed, 3);
    sViewsWithIds.put(R.id.video_overlay, 4);
    sViewsWithIds.put(R.id.like_image_long, 5);
    sViewsWithIds.put(R.id.misabex_header, 6);
    sViewsWithIds.put(R.id.user_image_misabex, 7);
    sViewsWithIds.put(R.id.post_username_misabex, 8);
    // Example: ivExclusiveIcon maps to slot 9 and live_status to slot 10, which the constructor
    // casts to ImageView and TextView and passes as ivExclusiveIcon and liveStatus.
    sViewsWithIds.put(R.id.ivExclusiveIcon, 9);
    sViewsWithIds.put(R.id.live_status, 10);
    sViewsWithIds.put(R.id.misabex_text_view_options, 11);
    sViewsWithIds.put(R.id.unlock_button, 12);
    sViewsWithIds.put(R.id.love_icon_unlock, 13);
    sViewsWithIds.put(R.id.unlock_text, 14);
    sViewsWithIds.put(R.id.subscribe_button, 15);
    sViewsWithIds.put(R.id.subscribe_unlock, 16);
    sViewsWithIds.put(R.id.subscribe_unlock_text, 17);
    sViewsWithIds.put(R.id.footer, 18);
  }

  private final ConstraintLayout mboundView0;

  /**
   * Set to -1L by the initializer and narrowed to 1L by invalidateAll at the end of the
   * constructor.
   */
  private long mDirtyFlags = -1L;

  public MainFeedLivestreamExclusiveViewHolderBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 19 is the 18 table entries plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private MainFeedLivestreamExclusiveViewHolderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.selrevel.utils.customviews.CustomMutedView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (androidx.appcompat.widget.AppCompatImageButton) bindings[11], (com.selrevel.utils.customviews.CustomViewFeedFooter) bindings[18], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[10], (android.widget.ImageView) bindings[13], (android.widget.FrameLayout) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[15], (android.widget.ImageView) bindings[16], (android.widget.TextView) bindings[17], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], (android.widget.TextView) bindings[14], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[4]);
    // Slot 0 holds the root, so the root must be a ConstraintLayout or this cast throws
    // ClassCastException.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after all fields are assigned, so any rebind it requests sees every view reference.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is accessed only under this instance's lock, keeping its value consistent between
    // threads.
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
  public boolean setVariable(int variableId, Object variable)  {
      // Accepts any variable id, stores nothing and always returns true.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag; after this, hasPendingBindings returns false until invalidateAll
      // sets it again.
      mDirtyFlags = 0;
    }
  }
}
