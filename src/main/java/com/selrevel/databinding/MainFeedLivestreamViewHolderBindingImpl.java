/*
 * Concrete binding for the livestream feed item: it locates the layout's views once, hands them to
 * the abstract parent and tracks whether a binding pass is pending. The static table gives each
 * view id a slot in the array that mapBindings fills. The private constructor reads those slots
 * and passes them to super in the parent's parameter order. The class declares no variables or
 * observed fields, so executeBindings only clears the dirty flag and writes nothing to any view.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class MainFeedLivestreamViewHolderBindingImpl extends MainFeedLivestreamViewHolderBinding {
  /**
   * Null means there are no included layouts for mapBindings to resolve.
   */
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps a view id to its slot in the bindings array. Slot 0 is reserved for the root
   * ConstraintLayout, so the ids use slots 1 through 21.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.media_container, 1);
    sViewsWithIds.put(R.id.post_image, 2);
    sViewsWithIds.put(R.id.post_video, 3);
    sViewsWithIds.put(R.id.custom_view_muted_text_feed, 4);
    sViewsWithIds.put(R.id.video_overlay, 5);
    sViewsWithIds.put(R.id.like_image_long, 6);
    sViewsWithIds.put(R.id.misabex_header, 7);
    sViewsWithIds.put(R.id.user_image_misabex, 8);
    sViewsWithIds.put(R.id.post_username_misabex, 9);
    sViewsWithIds.put(R.id.ivExclusiveIcon, 10);
    sViewsWithIds.put(R.id.live_status, 11);
    sViewsWithIds.put(R.id.suggested, 12);
    sViewsWithIds.put(R.id.misabex_text_view_options, 13);
    sViewsWithIds.put(R.id.post_sound, 14);
    sViewsWithIds.put(R.id.unlock_button, 15);
    sViewsWithIds.put(R.id.love_icon_unlock, 16);
    sViewsWithIds.put(R.id.unlock_text, 17);
    sViewsWithIds.put(R.id.subscribe_button, 18);
    sViewsWithIds.put(R.id.subscribe_unlock, 19);
    sViewsWithIds.put(R.id.subscribe_unlock_text, 20);
    sViewsWithIds.put(R.id.footer, 21);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * A nonzero value means a binding pass is pending. It starts with every bit set, and the
   * constructor's invalidateAll narrows it to bit 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public MainFeedLivestreamViewHolderBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 22 is the 21 mapped ids plus slot 0 for the root. It must grow if a slot above 21
    // is added to the table, or that view would fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private MainFeedLivestreamViewHolderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.selrevel.utils.customviews.CustomMutedView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
        , (com.selrevel.utils.customviews.CustomViewFeedFooter) bindings[21]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[9]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[5]
        );
    // Slot 0 holds the root itself. Its tag is cleared, and setRootTag is then left to set the tag
    // the root will carry.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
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
    // Reports success for any variable id, even though nothing is stored and no view changes.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, so no field change ever schedules a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the flag and touches no view. View contents must therefore be set through the
      // parent's fields.
      mDirtyFlags = 0;
    }
  }
}
