/*
 * Fills the horizontal playlist item binding from a four-slot array: a ConstraintLayout root at
 * slot 0 and three child views found by id. The base class has no field for the root, so this
 * class keeps it privately. No variables are declared, so the dirty flag is set by invalidateAll
 * and cleared by executeBindings without any view being written.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;
import com.google.android.material.imageview.ShapeableImageView;

public class CustomViewPlaylistHomeSectionItemHorizontalBindingImpl extends CustomViewPlaylistHomeSectionItemHorizontalBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    // The song name takes slot 2 and the artist name slot 3. The constructor passes bindings[3]
    // before bindings[2] because the base constructor wants the artist first.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shapeableImageView, 1);
    sViewsWithIds.put(R.id.textViewSongNamePlaylist, 2);
    sViewsWithIds.put(R.id.textViewArtistNamePlaylist, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1 keeps every bit set until the first invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  public CustomViewPlaylistHomeSectionItemHorizontalBindingImpl(
      @NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Four slots: the root plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CustomViewPlaylistHomeSectionItemHorizontalBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0

        , (ShapeableImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
    );

    // Slot 0 must be a ConstraintLayout, or this cast throws ClassCastException.
    this.mboundView0 = (ConstraintLayout) bindings[0];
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
    // Accepts any id and ignores the value, since there are no variables to store.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Only the flag is reset; after this, hasPendingBindings returns false until the next
      // invalidateAll.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // With a local field count of 0 there is nothing observed, so no change ever triggers a
    // rebind.
    return false;
  }
}
