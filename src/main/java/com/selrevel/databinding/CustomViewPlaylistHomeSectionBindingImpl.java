/*
 * Fills the playlist home section binding from a three-slot array: the LinearLayout root at slot
 * 0, the title at 1 and the recycler at 2. The base class has no field for the root, so this class
 * keeps it privately. No variables are declared, so executeBindings only clears the dirty flag
 * that invalidateAll sets.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class CustomViewPlaylistHomeSectionBindingImpl extends CustomViewPlaylistHomeSectionBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    // The title takes slot 1 and the recycler slot 2. The constructor passes bindings[2] first
    // because the base constructor takes the recycler before the title.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleHorizontal, 1);
    sViewsWithIds.put(R.id.playlistRecyclerHorizontal, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 marks every bit dirty until the first invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public CustomViewPlaylistHomeSectionBindingImpl(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Three slots: the root, the title and the recycler.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CustomViewPlaylistHomeSectionBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0

        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
    );

    // Casting slot 0 to LinearLayout means the layout's top element must be one, or this
    // constructor throws ClassCastException.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Returns true for any id and stores nothing, as there are no variables.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Resetting to 0 is the only effect; it ends the pending state started by invalidateAll.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }
}
