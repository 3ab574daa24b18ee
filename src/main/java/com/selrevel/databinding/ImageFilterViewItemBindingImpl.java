/*
 * Fills the image_filter_view_item binding from a three-slot view array, tags the root and tracks
 * a single dirty flag. No variables or observed fields exist, so executeBindings only resets the
 * flag to 0.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class ImageFilterViewItemBindingImpl extends ImageFilterViewItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Holds the id-to-slot map: filter_name in slot 1 and filter_image in slot 2. Slot 0 is read as
   * the container.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.filter_name, 1);
    sViewsWithIds.put(R.id.filter_image, 2);
  }

  /**
   * -1L makes the binding pending before the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ImageFilterViewItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // A count of 3 covers slots 0, 1 and 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ImageFilterViewItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are not in parameter order: filterImage takes bindings[2] and filterName takes
    // bindings[1], matching sViewsWithIds. Swapping them would throw ClassCastException.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (PhotoEditorView) bindings[2]
        , (TextView) bindings[1]
        );
    // Clearing the container's tag comes first, so setRootTag is not undone if the container is
    // the root.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value 1L marks everything dirty; any nonzero value would make hasPendingBindings
        // return true.
        mDirtyFlags = 1L;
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
        // Any variableId is reported as handled, and the value is dropped.
        return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resets the flag under the lock, so hasPendingBindings returns false afterwards.
      mDirtyFlags = 0;
    }
  }
}
