/*
 * Binds the feed footer layout to typed view references. A static table gives each child view id a
 * fixed slot in an array of 30 views. The constructor casts each slot to its widget type and hands
 * the views to the base class. The dirty flag records whether a rebind is pending. The layout has
 * no variables or observed fields, so executeBindings writes nothing into the views and only
 * clears the flag. mapBindings must fill the array before the private constructor runs, since
 * every view reference comes from it.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;

public class CustomViewFeedFooterBindingImpl extends CustomViewFeedFooterBinding {

  /**
   * Always null: the footer has no included layouts, so mapBindings has no nested bindings to
   * build.
   */
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    // Slot 0 is kept for the root view, and each id here takes a fixed slot from 1 to 29, which
    // the private constructor reads back. A slot number changed here must also change in the
    // matching cast below. For example, like_icon maps to 2, and bindings[2] is cast to ImageView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.space_holder, 1);
    sViewsWithIds.put(R.id.like_icon, 2);
    sViewsWithIds.put(R.id.comments_icon, 3);
    sViewsWithIds.put(R.id.lottie_love_container, 4);
    sViewsWithIds.put(R.id.love_icon, 5);
    sViewsWithIds.put(R.id.navigate_icon, 6);
    sViewsWithIds.put(R.id.love_500_container, 7);
    sViewsWithIds.put(R.id.love_500, 8);
    sViewsWithIds.put(R.id.love_100_container, 9);
    sViewsWithIds.put(R.id.love_100, 10);
    sViewsWithIds.put(R.id.love_1000_container, 11);
    sViewsWithIds.put(R.id.love_1000, 12);
    sViewsWithIds.put(R.id.like_love_container, 13);
    sViewsWithIds.put(R.id.views_qty, 14);
    sViewsWithIds.put(R.id.tvLabelViews, 15);
    sViewsWithIds.put(R.id.like_qty, 16);
    sViewsWithIds.put(R.id.tvLabelLikes, 17);
    sViewsWithIds.put(R.id.love_qty, 18);
    sViewsWithIds.put(R.id.love_qty_tag, 19);
    sViewsWithIds.put(R.id.tvFake, 20);
    sViewsWithIds.put(R.id.caption, 21);
    sViewsWithIds.put(R.id.comment_container, 22);
    sViewsWithIds.put(R.id.user_comment_image, 23);
    sViewsWithIds.put(R.id.user_comment_name, 24);
    sViewsWithIds.put(R.id.user_comment_subscribe_icon, 25);
    sViewsWithIds.put(R.id.comment_detail_container, 26);
    sViewsWithIds.put(R.id.user_comment, 27);
    sViewsWithIds.put(R.id.comments_qty, 28);
    sViewsWithIds.put(R.id.post_time, 29);
  }

  /**
   * Starts at -1, with every bit set, so the binding already counts as pending before the
   * constructor's invalidateAll runs; 1 means a rebind was requested and 0 means all is bound.
   */
  private long mDirtyFlags = -1L;

  public CustomViewFeedFooterBindingImpl(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Asks for 30 slots, one for each of the 29 mapped ids plus the root at slot 0; a smaller
    // count would leave the highest slots out of the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }

  private CustomViewFeedFooterBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0

        , (TextView) bindings[21]
        , (RelativeLayout) bindings[22]
        , (RelativeLayout) bindings[26]
        , (ImageView) bindings[3]
        , (TextView) bindings[28]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[13]
        , (TextView) bindings[16]
        , (FrameLayout) bindings[4]
        , (ImageView) bindings[10]
        , (ImageView) bindings[12]
        , (RelativeLayout) bindings[11]
        , (RelativeLayout) bindings[9]
        , (ImageView) bindings[8]
        , (RelativeLayout) bindings[7]
        , (LottieAnimationView) bindings[5]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (ImageView) bindings[6]
        , (TextView) bindings[29]
        , (android.view.View) bindings[1]
        , (TextView) bindings[20]
        , (TextView) bindings[17]
        , (TextView) bindings[15]
        , (TextView) bindings[27]
        , (ImageView) bindings[23]
        , (TextView) bindings[24]
        , (ImageView) bindings[25]
        , (TextView) bindings[14]
    );

    // Unlike the other bindings beside it, which clear this tag to null, the footer keeps the
    // string "footer" as its tag after mapping.
    this.footerContainer.setTag("footer");
    setRootTag(root);

    // Marks the binding dirty once so that the first rebind pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Both the write here and the read in hasPendingBindings hold this object's lock, so a read
      // never sees a half-written long.
      mDirtyFlags = 1L;
    }
    requestRebind();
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
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    // Accepts any variable id, ignores the value and returns true, because the layout declares no
    // variables to store.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole binding step; after it, hasPendingBindings returns false
      // until invalidateAll runs again.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // The local field count passed to the base class is 0, so no observed field exists and this
    // never asks for a rebind.
    return false;
  }
}
