/*
 * Concrete post_comment_view_item binding: it gathers 26 id-tagged views plus the container into
 * an array, casts each one into the parent's alphabetically ordered fields, and tracks a single
 * dirty flag. No variables or observed fields are handled, so executeBindings only clears the
 * flag.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.selrevel.R;
import com.selrevel.utils.customviews.CustomViewUser;

public class PostCommentViewItemBindingImpl extends PostCommentViewItemBinding  {

  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its array slot. For example, R.id.botom_divider maps to 20, and
   * bindings[20] is the first view passed to the parent as botomDivider.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_reveal_layout, 1);
    sViewsWithIds.put(R.id.end_menu, 2);
    sViewsWithIds.put(R.id.reply_extra, 3);
    sViewsWithIds.put(R.id.view, 4);
    sViewsWithIds.put(R.id.pin, 5);
    sViewsWithIds.put(R.id.view2, 6);
    sViewsWithIds.put(R.id.view3, 7);
    sViewsWithIds.put(R.id.report, 8);
    sViewsWithIds.put(R.id.delete, 9);
    sViewsWithIds.put(R.id.main_container, 10);
    sViewsWithIds.put(R.id.replay_separator, 11);
    sViewsWithIds.put(R.id.user_empty, 12);
    sViewsWithIds.put(R.id.comment_disclaimer, 13);
    sViewsWithIds.put(R.id.user_image, 14);
    sViewsWithIds.put(R.id.comments_custom_view_user_name, 15);
    sViewsWithIds.put(R.id.post_username_comment, 16);
    sViewsWithIds.put(R.id.love_image, 17);
    sViewsWithIds.put(R.id.comment_pinned, 18);
    sViewsWithIds.put(R.id.botom_divider_spacer, 19);
    sViewsWithIds.put(R.id.botom_divider, 20);
    sViewsWithIds.put(R.id.info_container, 21);
    sViewsWithIds.put(R.id.post_time, 22);
    sViewsWithIds.put(R.id.loves_qty, 23);
    sViewsWithIds.put(R.id.loves_title, 24);
    sViewsWithIds.put(R.id.reply, 25);
    sViewsWithIds.put(R.id.reply_left, 26);
  }

  /**
   * Every bit is set until the constructor's invalidateAll sets the flag to 1.
   */
  private long mDirtyFlags = -1L;

  public PostCommentViewItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The size 27 is the 26 table entries in slots 1 to 26 plus slot 0, which the table never
    // assigns and which becomes the container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private PostCommentViewItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter order, not slot order. bindings[20]
    // comes first as botomDivider, bindings[0] is sixth as the container, and bindings[10] is
    // thirteenth as mainContainer. Adding a view means a new table slot, a larger array size and
    // an argument at the right alphabetical position.
    super(bindingComponent, root, 0, (View) bindings[20], (View) bindings[19], (TextView) bindings[13], (ImageView) bindings[18], (CustomViewUser) bindings[15], (ConstraintLayout) bindings[0], (ImageView) bindings[9], (LinearLayout) bindings[2], (RelativeLayout) bindings[21], (ImageView) bindings[17], (TextView) bindings[23], (TextView) bindings[24], (ConstraintLayout) bindings[10], (ImageView) bindings[5], (TextView) bindings[22], (TextView) bindings[16], (View) bindings[11], (TextView) bindings[25], (ImageView) bindings[3], (TextView) bindings[26], (ImageView) bindings[8], (SwipeRevealLayout) bindings[1], (ImageView) bindings[12], (ImageView) bindings[14], (View) bindings[4], (View) bindings[6], (View) bindings[7]);
    this.container.setTag(null);
    setRootTag(root);
    // Called only once every field is set, so the rebind it requests sees a fully wired binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      synchronized(this) {
        // The inner block takes the same re-entrant lock again, so it cannot deadlock itself.
        return mDirtyFlags != 0;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id is accepted and nothing is stored.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No view is touched; after this, hasPendingBindings returns false until the binding is
        // invalidated again.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Always returns false, which matches the zero local field count passed to the parent.
      return false;
  }
}
