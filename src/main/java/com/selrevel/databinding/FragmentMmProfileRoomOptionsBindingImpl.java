/*
 * Concrete binding for fragment_mm_profile_room_options that finds the views and tracks rebind
 * state. The public constructor asks ViewDataBinding.mapBindings to fill an eight-slot array from the
 * root view, using sViewsWithIds to give each child id its slot. The private constructor then
 * casts those slots into the parent's fields. The layout declares no variables, so one long dirty
 * flag is the only state: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is non-zero.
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

public class FragmentMmProfileRoomOptionsBindingImpl
    extends FragmentMmProfileRoomOptionsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags;

  static {
    // These slot numbers decide which array element becomes which field. For example,
    // view_full_profile takes slot 1, and the private constructor passes objects[1] as the
    // viewFullProfile argument. Slot 0 is kept for the root.
    sViewsWithIds.put(R.id.view_full_profile, 1);
    sViewsWithIds.put(R.id.change_my_avatar, 2);
    sViewsWithIds.put(R.id.remove_moderator, 3);
    sViewsWithIds.put(R.id.make_a_moderator, 4);
    sViewsWithIds.put(R.id.make_a_master_moderator, 5);
    sViewsWithIds.put(R.id.move_to_audience, 6);
    sViewsWithIds.put(R.id.invite_to_stage, 7);
  }

  public FragmentMmProfileRoomOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    // The count 8 is the root plus the seven ids registered above, so it must grow if an id is
    // added.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
  }

  private FragmentMmProfileRoomOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view, @NonNull Object[] objects) {
    super(bindingComponent, view, 0
        , (android.widget.TextView) objects[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) objects[0]
        , (android.widget.TextView) objects[7]
        , (android.widget.TextView) objects[5]
        , (android.widget.TextView) objects[4]
        , (android.widget.TextView) objects[6]
        , (android.widget.TextView) objects[3]
        , (android.widget.TextView) objects[1]
    );
    // All bits start dirty. invalidateAll, called last, narrows the flag to 1 and asks for a
    // rebind, so the fields and root tag must already be set by then.
    this.mDirtyFlags = -1L;
    this.creatorProfileRoomContainer.setTag(null);
    this.setRootTag(view);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so executing only clears the flag, after which hasPendingBindings
      // returns false.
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
    // No observable fields are registered, so a field change never marks this binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int n, @Nullable Object object) {
    // Ignores both arguments and reports true for any variable id.
    return true;
  }
}
