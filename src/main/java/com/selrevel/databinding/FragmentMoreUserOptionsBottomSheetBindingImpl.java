/*
 * Concrete binding for fragment_more_user_options_bottom_sheet. ViewDataBinding.mapBindings fills a
 * three-slot array from the root view, using sViewsWithIds for the two child slots. The private
 * constructor passes slots 2 and 1 to the parent and keeps slot 0, the root, in its own private
 * field. With no layout variables, the dirty flag is the only state: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class FragmentMoreUserOptionsBottomSheetBindingImpl
    extends FragmentMoreUserOptionsBottomSheetBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags;

  /**
   * Holds the root ConstraintLayout, because the parent class has no field for it.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    // report_user takes slot 1 and remove_from_room slot 2. The super call therefore passes
    // objects[2] first, as removeFromRoom.
    sViewsWithIds.put(R.id.report_user, 1);
    sViewsWithIds.put(R.id.remove_from_room, 2);
  }

  public FragmentMoreUserOptionsBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    // Three slots: the root plus two ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }

  private FragmentMoreUserOptionsBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view, @NonNull Object[] objects) {
    super(bindingComponent, view, 0
        , (android.widget.TextView) objects[2]
        , (android.widget.TextView) objects[1]
    );
    // Starts fully dirty. The root is stored and its tag cleared before invalidateAll sets 1 and
    // requests a rebind.
    this.mDirtyFlags = -1L;
    this.mboundView0 = (ConstraintLayout) objects[0];
    this.mboundView0.setTag(null);
    this.setRootTag(view);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so this only clears the flag.
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int n, Object object, int n2) {
    // No observed fields, so changes never trigger a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int n, @Nullable Object object) {
    // Returns true for every id without storing the value.
    return true;
  }
}
