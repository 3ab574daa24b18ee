/*
 * Concrete binding for fragment_moderator_options_room. ViewDataBinding.mapBindings fills a three-slot
 * array from the root view, using sViewsWithIds to give each child id a slot, and the private
 * constructor casts the slots into the parent's fields. With no layout variables, mDirtyFlags is
 * the only state: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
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

public class FragmentModeratorOptionsRoomBindingImpl
    extends FragmentModeratorOptionsRoomBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags;

  static {
    // report_room takes slot 1 and becomes the reportRoom argument; community_guidelines takes
    // slot 2. Slot 0 is the root.
    sViewsWithIds.put(R.id.report_room, 1);
    sViewsWithIds.put(R.id.community_guidelines, 2);
  }

  public FragmentModeratorOptionsRoomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    // Three slots: the root plus two ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }

  private FragmentModeratorOptionsRoomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view, @NonNull Object[] objects) {
    super(bindingComponent, view, 0
        , (android.widget.TextView) objects[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) objects[0]
        , (android.widget.TextView) objects[1]
    );
    // Starts fully dirty, then invalidateAll sets the flag to 1 and requests a rebind once the
    // fields and root tag are in place.
    this.mDirtyFlags = -1L;
    this.moderatorOptionsContainer.setTag(null);
    this.setRootTag(view);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Only clears the flag, because no values are bound.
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
    // Nothing is observed, so field changes never cause a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int n, @Nullable Object object) {
    // Returns true for any id and keeps nothing.
    return true;
  }
}
