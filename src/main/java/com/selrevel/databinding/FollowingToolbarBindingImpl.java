/*
 * Binds the views of a toolbar layout that has no variables or observed fields. The public
 * constructor has ViewDataBinding.mapBindings fill a three-slot array from the root view, using the static id
 * table to place each child. The private constructor then passes those slots to the superclass as
 * typed views. One dirty bit holds the only state: invalidateAll sets it and requests a rebind,
 * and executeBindings just clears it, because there is nothing to write into the views.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;


  public class FollowingToolbarBindingImpl extends FollowingToolbarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
      sViewsWithIds = new SparseIntArray();
      // Child slots start at 1 because slot 0 holds the root Toolbar, which is why 3 is the array
      // size passed to mapBindings.
      sViewsWithIds.put(R.id.Title, 1);
      sViewsWithIds.put(R.id.image_add, 2);
    }

    private long mDirtyFlags = -1;

    public FollowingToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FollowingToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (android.widget.TextView) bindings[1]
          , (androidx.appcompat.widget.Toolbar) bindings[0]
          , (android.widget.ImageView) bindings[2]
          );
      this.selrevelToolbar.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
