/*
 * Maps the inflated following screen into three slots, wires the included toolbar as a child
 * binding and tracks pending work in a bit mask. invalidateAll, toolbar field changes and
 * executeBindings all touch mDirtyFlags under the instance lock. executeBindings only clears the
 * mask and forwards execution to the toolbar binding.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrevel.R;

import unnamed.FollowingViewModel;

public class FragmentFollowingBindingImpl extends FragmentFollowingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots in total; the include declared on slot 0, the container, puts the
    // following_toolbar layout's binding into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"following_toolbar"},
        new int[] {1},
        new int[] {R.layout.following_toolbar});
    sViewsWithIds = new SparseIntArray();
    // The recycler is found by its id and stored in slot 2.
    sViewsWithIds.put(R.id.recycler, 2);
  }

  /**
   * Bit 0x1 marks a toolbar field change and 0x4 a full invalidation; the constructor's
   * invalidateAll replaces the starting all-ones value with 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentFollowingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentFollowingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot is reserved, index 0, which onFieldChange uses for the toolbar.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.selrevel.databinding.FollowingToolbarBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.container.setTag(null);
    setContainedBinding(this.followingToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidation cascades into the toolbar so both bindings are redone on the same pass.
    followingToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbar counts too, even when this binding's own mask is zero.
    if (followingToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 17 is recognised; any other id returns false and stores nothing.
    if (17 == variableId) {
      setViewModel((FollowingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FollowingViewModel ViewModel) {
    // Only stores the reference; executeBindings in this class never reads it.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    followingToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFollowingToolbar((com.selrevel.databinding.FollowingToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFollowingToolbar(FollowingToolbarBinding FollowingToolbar, int fieldId) {
    // Only field id 0 sets the 0x1 bit and reports the change; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The mask is cleared without being inspected, since the only work is re-executing the
      // toolbar binding.
      mDirtyFlags = 0;
    }
    executeBindingsOn(followingToolbar);
  }
}
