/*
 * Turns an inflated main_feed_plus_view_holder hierarchy into a 16-slot array, passes the slots to
 * the parent constructor as typed views, and tracks one dirty bit. There are no variables and no
 * observed fields, so the dirty flag is the only state. invalidateAll sets the flag and requests a
 * rebind, hasPendingBindings reports it, and executeBindings only clears it. The constructor runs
 * mapping, field assignment, root tagging and the first invalidateAll in that order.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import com.selrevel.R;

public class MainFeedPlusViewHolderBindingImpl extends MainFeedPlusViewHolderBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Keys are view ids and values are slot indices in the array that mapBindings returns; only 1
    // to 15 are used, because slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.media_container, 2);
    sViewsWithIds.put(R.id.post_video, 3);
    sViewsWithIds.put(R.id.post_image, 4);
    sViewsWithIds.put(R.id.video_overlay, 5);
    sViewsWithIds.put(R.id.keep_watching, 6);
    sViewsWithIds.put(R.id.keep_watching_icon, 7);
    sViewsWithIds.put(R.id.keep_watching_text, 8);
    sViewsWithIds.put(R.id.watch_full, 9);
    sViewsWithIds.put(R.id.watch_full_text, 10);
    sViewsWithIds.put(R.id.custom_view_muted_text_feed, 11);
    sViewsWithIds.put(R.id.like_image_long, 12);
    sViewsWithIds.put(R.id.post_sound, 13);
    sViewsWithIds.put(R.id.video_duration, 14);
    sViewsWithIds.put(R.id.footer, 15);
  }
  /**
   * The initializer runs after super returns and sets every bit (-1); the invalidateAll at the end
   * of the constructor then narrows it to 1.
   */
  private long mDirtyFlags = -1L;
  /**
   * Root ConstraintLayout from slot 0; it has no public field of its own.
   */
  private final ConstraintLayout mboundView0;

  public MainFeedPlusViewHolderBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 16 slots are the root at 0 plus the 15 ids above, so the count must be at least one more
    // than the largest index in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private MainFeedPlusViewHolderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast reads the slot sViewsWithIds gave that id; for example custom_view_muted_text_feed
    // maps to 11, so bindings[11] becomes customViewMutedTextFeed. The arguments follow the parent
    // constructor's parameter order, not the slot order.
    super(bindingComponent, root, 0
        , (com.selrevel.utils.customviews.CustomMutedView) bindings[11]
        , (com.selrevel.utils.customviews.CustomViewFeedFooter) bindings[15]
        , (com.selrevel.utils.customviews.CustomViewFeedHeader) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[13]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Slot 0 is always the root, since no id in sViewsWithIds maps to 0; its tag is reset to null
    // before setRootTag runs.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so the object is fully built before the first rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the write is locked; requestRebind runs after the lock is released.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the initial -1.
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, Object variableValue) {
    // No variable id is handled; every call reports success and discards the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever triggers a rebind.
    return false;
  }



  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing in this layout is bound, so clearing the flag is all this does; afterwards
      // hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }

}
