/*
 * Concrete binding for fragment_moderator_profile_room_options. ViewDataBinding.mapBindings fills a
 * five-slot array from the root view, using sViewsWithIds for the child slots, and the private
 * constructor casts them into the parent's fields in its parameter order. With no layout
 * variables, the dirty flag is the whole state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings checks it.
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

public class FragmentModeratorProfileRoomOptionsBindingImpl
    extends FragmentModeratorProfileRoomOptionsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags;

  static {
    // For example, invite_to_stage takes slot 3, and objects[3] is the second super argument,
    // inviteToStage. Slot 0, the root, goes third.
    sViewsWithIds.put(R.id.view_full_profile, 1);
    sViewsWithIds.put(R.id.change_my_avatar, 2);
    sViewsWithIds.put(R.id.invite_to_stage, 3);
    sViewsWithIds.put(R.id.move_to_audience, 4);
  }

  public FragmentModeratorProfileRoomOptionsBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // Five slots: the root plus the four ids above.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
  }

  private FragmentModeratorProfileRoomOptionsBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objects) {
    super(bindingComponent, view, 0
        , (android.widget.TextView) objects[2]
        , (android.widget.TextView) objects[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) objects[0]
        , (android.widget.TextView) objects[4]
        , (android.widget.TextView) objects[1]
    );
    // Starts fully dirty. invalidateAll, run last, sets 1 and requests a rebind after the fields
    // and root tag exist.
    this.mDirtyFlags = -1L;
    this.moderatorUserOptionsContainer.setTag(null);
    this.setRootTag(view);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clears the flag only, since nothing is bound.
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
    // No observed fields, so no change makes the binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int n, @Nullable Object object) {
    // Ignores the id and value and reports true.
    return true;
  }
}
