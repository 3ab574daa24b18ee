/*
 * Concrete binding for the connection-lost layout. It maps the root ConstraintLayout and two
 * TextViews into a three-slot array and passes them to the parent. No variables or observable
 * fields are bound, so a single dirty-flag word is all the state. invalidateAll sets it,
 * hasPendingBindings tests it, and executeBindings clears it.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class StreamConnectionLostBindingImpl extends StreamConnectionLostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title is slot 1 and the description slot 2. Slot 0 is reserved for the root, which keeps
     * the count at 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvConnectionLostTitle, 1);
        sViewsWithIds.put(R.id.tvConnectionLostDescription, 2);
    }

    public StreamConnectionLostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StreamConnectionLostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent lists the description first, so slot 2 is passed before slot 1. This order
        // must match the parent's parameters or the two TextView fields are swapped.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag ahead of setRootTag(root), and then forces a first rebind.
        this.checkingConstraint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the single flag bit so a rebind is pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored, because the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No views are written, so clearing the flag finishes the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
