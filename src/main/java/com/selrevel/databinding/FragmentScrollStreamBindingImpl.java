/*
 * Concrete binding for the scroll stream layout, with no variables and no observed sources. It
 * finds the root and the ViewPager2 and keeps one dirty bit that only hasPendingBindings reads.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class FragmentScrollStreamBindingImpl extends FragmentScrollStreamBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ViewPager2 goes in slot 1. Slot 0, the root ConstraintLayout, is not in this table.
        sViewsWithIds.put(R.id.vp_streams, 1);
    }
    // views
    private final ConstraintLayout mboundView0;

    // Dirty Flag
    private  long mDirtyFlags = -1L;
    public FragmentScrollStreamBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the ViewPager2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentScrollStreamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Returns true for every id without storing the value, since there is no variable to hold
        // it.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; there is no view value to write.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
