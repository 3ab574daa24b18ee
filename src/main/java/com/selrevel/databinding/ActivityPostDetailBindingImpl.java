/*
 * Fills the post-detail binding from a three-slot array, with the root in slot 0, the fragment
 * host in slot 1 and the back image in slot 2. There are no variables or observed fields, so the
 * only state is a dirty flag guarded by the instance's lock: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrevel.R;

public class ActivityPostDetailBindingImpl extends ActivityPostDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Two ids plus the root make the count of 3 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nav_host_post_detail, 1);
    sViewsWithIds.put(R.id.back, 2);
  }

  private long mDirtyFlags = -1L;

  public ActivityPostDetailBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }

  private ActivityPostDetailBindingImpl(DataBindingComponent bindingComponent, View decorView,
      Object[] bindings) {
    // The slots are passed in parameter order: back is bindings[2], container is bindings[0] and
    // navHostPostDetail is bindings[1].
    super(bindingComponent, decorView, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[0], (FragmentContainerView) bindings[1]);
    // Clears the root container's tag before setRootTag tags decorView.
    this.container.setTag(null);
    setRootTag(decorView);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // The flag goes from -1 to 1 under the lock, and the rebind request is made after the
            // lock is released.
            mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // The flag is nonzero from construction until executeBindings runs.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id without storing it.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is bound, so only the flag is reset.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
