/*
 * Fills FragmentTabLovesBinding from an inflated loves tab. The ids recyclerviewLove and
 * emptyStateLayout get slots 1 and 2, mapBindings returns three entries, and slot 0 is kept as the
 * FrameLayout root. No variables are bound, so the dirty word only shows whether executeBindings
 * has run since the last invalidateAll.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class FragmentTabLovesBindingImpl extends FragmentTabLovesBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerviewLove, 1);
        sViewsWithIds.put(R.id.emptyStateLayout, 2);
    }
    // views
    private final FrameLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTabLovesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 3 holds slot 0 plus slots 1 and 2; adding an id at slot 3 means raising it to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTabLovesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is empty state, then list, hence bindings[2] before bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A new binding therefore starts with a rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit value 1 is the only bit set, so hasPendingBindings is true until
                // executeBindings zeroes the word.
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
        // Returns true for every id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
