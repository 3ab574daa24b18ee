/*
 * Builds the feed header binding. It maps six child views by id into a seven-slot array, with the
 * root container at slot 0, then hands them to the base class in that class's parameter order. No
 * variables are declared, so the dirty flag only records whether a rebind pass is due, and
 * executeBindings just clears it.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class CustomViewFeedHeaderBindingImpl extends CustomViewFeedHeaderBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    // Slots 1 to 6 are fixed here and read back in the private constructor. For example,
    // tvLocation maps to 4, and bindings[4] is passed as the tvLocation argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_image, 1);
    sViewsWithIds.put(R.id.post_username, 2);
    sViewsWithIds.put(R.id.post_verified_or_investor_image, 3);
    sViewsWithIds.put(R.id.tvLocation, 4);
    sViewsWithIds.put(R.id.suggested, 5);
    sViewsWithIds.put(R.id.textViewOptions, 6);
  }

  /**
   * -1 sets every bit, so the binding counts as pending before the first invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public CustomViewFeedHeaderBindingImpl(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Seven slots: the root at 0 plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CustomViewFeedHeaderBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0

        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[5]
        , (AppCompatImageButton) bindings[6]
        , (TextView) bindings[4]
        , (ImageView) bindings[1]
    );

    // bindings[0] is the root and fills llTitleLocationContainer; its tag is cleared to null once
    // the view has been captured.
    this.llTitleLocationContainer.setTag(null);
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
    // Ignores both id and value and reports success, since the layout declares no variables.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // No view is written; setting the flag to 0 is what makes hasPendingBindings return false.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }
}
