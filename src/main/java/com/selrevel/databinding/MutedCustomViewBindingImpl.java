/*
 * Binds a layout whose root is a ConstraintLayout holding one TextView that has an id. The binding
 * declares no variables and no observed fields, so a bind pass has nothing to compute.
 * Construction maps the views, marks the binding dirty and requests a rebind. executeBindings then
 * only clears that dirty mark.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class MutedCustomViewBindingImpl extends MutedCustomViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is always the root, so the text view takes slot 1, and the constructor reads it
        // back from that index.
        sViewsWithIds.put(R.id.custom_view_muted_text, 1);
    }
    /**
     * This starts with every bit set. The constructor's invalidateAll then narrows it to the
     * single bit 1, and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    public MutedCustomViewBindingImpl(
        DataBindingComponent bindingComponent, View view) {
        // An array size of 2 covers the root at index 0 plus the one id'd view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2,
                sIncludes, sViewsWithIds));
    }

    private MutedCustomViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
            (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Without this call, hasPendingBindings would still report true, because the flags start
        // non-zero, but no rebind would be requested.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This returns true for any id, although no value is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind pass, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
