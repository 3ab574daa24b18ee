/*
 * Concrete binding for fragment_detail_camp. The public constructor collects the layout's views
 * into a 21-slot array through mapBindings and hands them to the parent constructor by slot. The
 * layout has no variables or observed fields, so the dirty flag is the only state. invalidateAll
 * marks the binding dirty and calls requestRebind, and executeBindings clears the flag without
 * touching any view. All reads and writes of mDirtyFlags happen under the instance's own lock.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class FragmentDetailCampBindingImpl extends FragmentDetailCampBinding {

  /**
   * There are no included layouts, so mapBindings receives null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so ids start
   * at 1, and the highest slot, 20, fixes the array size passed to mapBindings at 21.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.main_content, 1);
    sViewsWithIds.put(R.id.appbar, 2);
    sViewsWithIds.put(R.id.collapsing_toolbar, 3);
    sViewsWithIds.put(R.id.container_content, 4);
    sViewsWithIds.put(R.id.clOptionLayout, 5);
    sViewsWithIds.put(R.id.more, 6);
    sViewsWithIds.put(R.id.ivBurgerOptions, 7);
    sViewsWithIds.put(R.id.ivShareButton, 8);
    sViewsWithIds.put(R.id.image, 9);
    sViewsWithIds.put(R.id.title, 10);
    sViewsWithIds.put(R.id.interests, 11);
    sViewsWithIds.put(R.id.buttonRight, 12);
    sViewsWithIds.put(R.id.buttonLeft, 13);
    sViewsWithIds.put(R.id.buttons_container, 14);
    sViewsWithIds.put(R.id.buttonCenter, 15);
    sViewsWithIds.put(R.id.about, 16);
    sViewsWithIds.put(R.id.description, 17);
    sViewsWithIds.put(R.id.show_more, 18);
    sViewsWithIds.put(R.id.tabLayout, 19);
    sViewsWithIds.put(R.id.viewPager, 20);
  }

  /**
   * Starts with every bit set, so the binding reports pending work even before the constructor's
   * invalidateAll narrows the value to a single bit.
   */
  private long mDirtyFlags = -1L;

  public FragmentDetailCampBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private FragmentDetailCampBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in the parent's parameter order, not in slot order. For example, about comes
    // from slot 16, and refresh, the root, comes from slot 0; the local field count is 0.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[16]
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (androidx.constraintlayout.widget.Group) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        , (android.widget.TextView) bindings[18]
        , (com.google.android.material.tabs.TabLayout) bindings[19]
        , (android.widget.TextView) bindings[10]
        , (androidx.viewpager2.widget.ViewPager2) bindings[20]
        );
    // This runs after mapBindings has already collected the views, so clearing the root's tag here
    // cannot change which view landed in which slot.
    this.refresh.setTag(null);
    setRootTag(root);
    // Marks the binding dirty at creation, so hasPendingBindings returns true until
    // executeBindings runs once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind is called outside the synchronized block, so the lock is held only for the
    // flag write.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The parent constructor was given zero local fields, so there is nothing to observe and no
    // change here ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
