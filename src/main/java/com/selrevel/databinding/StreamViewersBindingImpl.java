/*
 * Concrete viewers binding that nests a LiveViewersViewBinding and keeps it in step with the outer
 * binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle
 * this binding's own state first and then the included binding. onFieldChange sets bit 0 when the
 * included binding reports field 0 changed. All flag updates happen under the instance lock.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrevel.R;

public class StreamViewersBindingImpl extends StreamViewersBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the CoordinatorLayout at 0, the bottom sheet at 1 and the included binding
        // at 2. setIncludes ties index 1 to the live_viewers_view layout stored in slot 2. No
        // views are mapped by id, so sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"live_viewers_view"},
            new int[] {2},
            new int[] {com.selrevel.R.layout.live_viewers_view});
        sViewsWithIds = null;
    }

    public StreamViewersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StreamViewersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] 
        bindings) {
        // A local field count of 1 reserves localFieldId 0, which onFieldChange routes to the
        // included binding.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (LiveViewersViewBinding) bindings[2]
            );
        this.bottomSheet.setTag(null);
        this.coordinatorViewers.setTag(null);
        setContainedBinding(this.includeViewers);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full invalidation and is separate from bit 0, which
                // onChangeIncludeViewers sets.
                mDirtyFlags = 0x2L;
        }
        includeViewers.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so false means both levels are clean.
        if (includeViewers.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeViewers.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeViewers((LiveViewersViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeViewers(LiveViewersViewBinding IncludeViewers, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so every pass of this binding also lets the included
        // binding execute its own pending work.
        executeBindingsOn(includeViewers);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
