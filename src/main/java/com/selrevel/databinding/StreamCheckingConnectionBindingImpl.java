/*
 * Concrete binding for the checking-connection layout. It collects three views (the root and two
 * TextViews) through mapBindings and passes them to the parent. Nothing is bound to them, so the
 * only state is a dirty-flag word: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class StreamCheckingConnectionBindingImpl extends StreamCheckingConnectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title goes to slot 1 and the description to slot 2. Slot 0 is the root, so these slots
     * fit the count of 3 used below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvCheckingConnectionTitle, 1);
        sViewsWithIds.put(R.id.tvCheckingConnectionDescription, 2);
    }

    public StreamCheckingConnectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StreamCheckingConnectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the description before the title, so slot 2 comes before slot 1.
        // Swapping them would quietly exchange the two TextView fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root container's tag before setRootTag(root), and invalidateAll then queues
        // the first pass.
        this.checkingConstraint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this layout uses.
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
        // No variables exist for this layout, so any id returns true and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag to 0 is the whole binding pass, because no views receive data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
