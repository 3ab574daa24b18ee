/*
 * Concrete camp binding: the root ConstraintLayout fills slot 0 and becomes the container field,
 * the room_info view fills slot 1, and a dirty mask tracks whether a binding pass is outstanding.
 * There are no variables or observed fields, so invalidateAll and executeBindings only set and
 * clear the mask.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ActivityCampBindingImpl extends ActivityCampBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.room_info, 1);
    }

    private long mDirtyFlags = -1L;

    public ActivityCampBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root plus room_info.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityCampBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.selrevel.refactor.ixnenor.FloatingIxneNorNotification) bindings[1]
            );
        // There is no separate mboundView0 here; the root is the public container field, so its
        // tag is cleared through that field.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x1 exists, so once constructed the mask is either 0 or 1.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
