/*
 * Concrete binding for the image post row. View ids map to slots 1 through 12, mapBindings fills a
 * 13-slot array whose slot 0 is the root, and the private constructor casts each slot into the
 * parent's fields. With no variables and no observed fields, the dirty flag only tracks whether
 * one executeBindings pass is still due, and that pass changes no view.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.utils.customviews.CustomFeedItemContainer;

public class MainFeedImagePostViewHolderBindingImpl extends MainFeedImagePostViewHolderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Example: unlock_button maps to slot 5, which the constructor casts to ConstraintLayout and
    // passes as unlockButton.
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.media_container, 2);
    sViewsWithIds.put(R.id.post_image, 3);
    sViewsWithIds.put(R.id.like_image_long, 4);
    sViewsWithIds.put(R.id.unlock_button, 5);
    sViewsWithIds.put(R.id.love_icon_unlock, 6);
    sViewsWithIds.put(R.id.unlock_text, 7);
    sViewsWithIds.put(R.id.subscribe_button, 8);
    sViewsWithIds.put(R.id.subscribe_unlock, 9);
    sViewsWithIds.put(R.id.subscribe_unlock_text, 10);
    sViewsWithIds.put(R.id.exclusive_flag, 11);
    sViewsWithIds.put(R.id.footer, 12);
  }

  private final CustomFeedItemContainer mboundView0;

  /**
   * Set to -1L by the initializer, then to 1L by the invalidateAll call at the end of the
   * constructor.
   */
  private long mDirtyFlags = -1L;

  public MainFeedImagePostViewHolderBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 13 is the 12 ids in the table plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private MainFeedImagePostViewHolderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[11], (com.selrevel.utils.customviews.CustomViewFeedFooter) bindings[12], (com.selrevel.utils.customviews.CustomViewFeedHeader) bindings[1], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[6], (android.widget.FrameLayout) bindings[2], (android.widget.ImageView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (android.widget.ImageView) bindings[9], (android.widget.TextView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (android.widget.TextView) bindings[7]);
    // The root in slot 0 must be a CustomFeedItemContainer, or this cast throws
    // ClassCastException.
    this.mboundView0 = (com.selrevel.utils.customviews.CustomFeedItemContainer) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after every field is assigned, so a requested rebind sees them all.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Flag access is locked on this instance so threads see one consistent value.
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
      // Accepts any variable id, keeps nothing and returns true.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the flag; hasPendingBindings then stays false until invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
