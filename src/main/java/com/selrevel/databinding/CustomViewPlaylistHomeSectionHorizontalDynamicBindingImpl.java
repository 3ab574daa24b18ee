/*
 * Builds the binding for a layout whose root is itself the CustomViewPlaylistHomeSection, so the
 * view array has one slot and needs no id table. invalidateAll sets the dirty flag and
 * executeBindings clears it, and nothing is written to the view.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selrevel.utils.customviews.CustomViewPlaylistHomeSection;

public class CustomViewPlaylistHomeSectionHorizontalDynamicBindingImpl extends CustomViewPlaylistHomeSectionHorizontalDynamicBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Null because no child view is looked up by id; only the root at slot 0 is mapped.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public CustomViewPlaylistHomeSectionHorizontalDynamicBindingImpl(
      @NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // One slot, holding the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private CustomViewPlaylistHomeSectionHorizontalDynamicBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0

        , (CustomViewPlaylistHomeSection) bindings[0]
    );

    // Clears the root's tag after it has been captured and before setRootTag runs on the root.
    this.customViewPlaylistHorizontalDynamic.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets a single bit so that hasPendingBindings reports true until executeBindings runs.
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
    // Any id is accepted and ignored, since the layout declares no variables.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the entire bind; the view itself is never touched here.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }
}
