/*
 * Concrete binding for the misabex row. A static table gives each view id a slot from 1 to 13,
 * mapBindings fills a 14-slot array with slot 0 as the root, and the private constructor casts the
 * slots into the parent's fields. No variables are declared and no fields are observed, so the
 * dirty flag only records that one pass of executeBindings is still due, and that pass sets
 * nothing on the views.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class MainFeedMisabexViewHolderBindingImpl extends MainFeedMisabexViewHolderBinding {
  /**
   * mapBindings receives null here, so no included layouts are mapped.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Example: a view with id post_video lands in bindings[3], which the constructor casts to
    // PlayerView and passes as postVideo.
    sViewsWithIds.put(R.id.media_container, 1);
    sViewsWithIds.put(R.id.post_image, 2);
    sViewsWithIds.put(R.id.post_video, 3);
    sViewsWithIds.put(R.id.custom_view_muted_text_feed, 4);
    sViewsWithIds.put(R.id.video_overlay, 5);
    sViewsWithIds.put(R.id.like_image_long, 6);
    sViewsWithIds.put(R.id.misabex_header, 7);
    sViewsWithIds.put(R.id.user_image_misabex, 8);
    sViewsWithIds.put(R.id.post_username_misabex, 9);
    sViewsWithIds.put(R.id.suggested, 10);
    sViewsWithIds.put(R.id.misabex_text_view_options, 11);
    sViewsWithIds.put(R.id.post_sound, 12);
    sViewsWithIds.put(R.id.footer, 13);
  }

  private final ConstraintLayout mboundView0;

  /**
   * Set to -1L (all bits) once the field initializers run; the constructor then narrows it to 1L
   * through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public MainFeedMisabexViewHolderBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 14 is the 13 ids in sViewsWithIds plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private MainFeedMisabexViewHolderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.selrevel.utils.customviews.CustomMutedView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (androidx.appcompat.widget.AppCompatImageButton) bindings[11], (com.selrevel.utils.customviews.CustomViewFeedFooter) bindings[13], (android.widget.ImageView) bindings[6], (android.widget.FrameLayout) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[12], (android.widget.TextView) bindings[9], (com.google.android.exoplayer2.ui.PlayerView) bindings[3], (android.widget.TextView) bindings[10], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[5]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, so any rebind it requests sees every field already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is read and written only under this instance's lock, so hasPendingBindings and
    // executeBindings see a consistent value across threads.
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
      // Accepts any variable id, stores nothing and always reports true.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag, so hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
