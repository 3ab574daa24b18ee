/*
 * Concrete binding for fragment_moderator_options_bottom_sheet that locates its views and tracks
 * rebind state. ViewDataBinding.mapBindings fills a five-slot array from the root view, and
 * sViewsWithIds assigns each child id a slot. The private constructor casts the slots into the
 * parent's fields. Because the layout has no variables, the only state is mDirtyFlags:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * tests it.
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

public class FragmentModeratorOptionsBottomSheetBindingImpl
    extends FragmentModeratorOptionsBottomSheetBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags;

  static {
    // For example, off_btn takes slot 1, and the super call passes objects[1] in the offBtn
    // position. Slot 0 is the root, so ids start at 1.
    sViewsWithIds.put(R.id.off_btn, 1);
    sViewsWithIds.put(R.id.manage_raised_hand_users, 2);
    sViewsWithIds.put(R.id.open_to_everyone, 3);
    sViewsWithIds.put(R.id.move_to_audience, 4);
  }

  public FragmentModeratorOptionsBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    // Five slots: the root plus the four ids registered above.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
  }

  private FragmentModeratorOptionsBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view, @NonNull Object[] objects) {
    super(bindingComponent, view, 0
        , (android.widget.TextView) objects[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) objects[0]
        , (android.widget.TextView) objects[4]
        , (android.widget.TextView) objects[1]
        , (android.widget.TextView) objects[3]
    );
    // Starts fully dirty. invalidateAll must run after the fields and root tag are set, because it
    // requests a rebind.
    this.mDirtyFlags = -1L;
    this.moderatorOptionsBottomSheetContainer.setTag(null);
    this.setRootTag(view);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // There are no expressions to evaluate, so this only marks the binding clean.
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
    // No observable fields exist, so returning false means a field change never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int n, @Nullable Object object) {
    // Accepts any variable id without storing anything.
    return true;
  }
}
