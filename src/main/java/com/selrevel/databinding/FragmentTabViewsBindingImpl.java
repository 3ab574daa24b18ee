/*
 * Fills FragmentTabViewsBinding from an inflated views tab. The ids recyclerviewviews and
 * emptyStateLayout get slots 1 and 2, mapBindings returns three entries, and slot 0 is kept as the
 * FrameLayout root. No variables are bound; the dirty word only records whether executeBindings
 * has run since invalidateAll.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class FragmentTabViewsBindingImpl extends FragmentTabViewsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerviewviews, 1);
        sViewsWithIds.put(R.id.emptyStateLayout, 2);
    }
    // views
    private final FrameLayout mboundView0;

    public FragmentTabViewsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is slot 0 plus slots 1 and 2; a slot-3 id needs this raised to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTabViewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes empty state first, so bindings[2] precedes bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs after super() and before this body, even though the
        // field is declared at the end, so the word ends at 1 rather than all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit value 1 keeps hasPendingBindings true until executeBindings clears
                // it.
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
