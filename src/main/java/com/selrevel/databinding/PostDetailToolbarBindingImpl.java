/*
 * Concrete post_detail_toolbar binding: mapBindings gathers seven id-tagged views plus the Toolbar
 * in slot 0, and the private constructor casts them into the parent's fields. The only state is a
 * dirty flag that invalidateAll sets, executeBindings clears and hasPendingBindings reads, each
 * time under the instance lock.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class PostDetailToolbarBindingImpl extends PostDetailToolbarBinding  {

  private static final IncludedLayouts sIncludes = null;
  /**
   * Slots follow this table, not the field order. For example, R.id.text_love maps to 7, and
   * bindings[7] is passed third, as textLove.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_title, 1);
    sViewsWithIds.put(R.id.logo_constrain, 2);
    sViewsWithIds.put(R.id.text_subscribers, 3);
    sViewsWithIds.put(R.id.tool_bar_tab, 4);
    sViewsWithIds.put(R.id.tool_bar_love_container, 5);
    sViewsWithIds.put(R.id.tool_bar_love, 6);
    sViewsWithIds.put(R.id.text_love, 7);
  }

  /**
   * All bits are set until the constructor's invalidateAll sets the flag to 1.
   */
  private long mDirtyFlags = -1L;

  public PostDetailToolbarBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The size 8 is the seven table slots plus slot 0, which the constructor casts to Toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PostDetailToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A Toolbar is expected in slot 0. If the layout's view there has a different type, this cast
    // throws ClassCastException.
    super(bindingComponent, root, 0, (Toolbar) bindings[0], (ConstraintLayout) bindings[2], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[1], (ImageView) bindings[6], (ConstraintLayout) bindings[5], (ImageView) bindings[4]);
    this.selrevelToolbar.setTag(null);
    setRootTag(root);
    // Runs after the fields and tags are set, so any requested rebind sees complete state.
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
        // Re-entrant locking lets the nested block take the monitor it already holds.
        return mDirtyFlags != 0;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id and keeps nothing.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Binding here consists only of resetting the flag; no view is updated.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }
}
