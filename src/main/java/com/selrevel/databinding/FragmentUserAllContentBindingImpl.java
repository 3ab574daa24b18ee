/*
 * Binds the user all-content layout, which has no variables or expressions. The constructor maps
 * five slots from the root, wraps the two included layouts in their own bindings and passes
 * everything to the base. invalidateAll and executeBindings only set and clear the single dirty
 * bit.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class FragmentUserAllContentBindingImpl extends FragmentUserAllContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root container, so the four IDs take slots 1 to 4; included layouts are
        // found here by ID like plain views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_shimmer_profile_post, 1);
        sViewsWithIds.put(R.id.cl_empties_states, 2);
        sViewsWithIds.put(R.id.root_container, 3);
        sViewsWithIds.put(R.id.rvCamps, 4);
    }

    /**
     * All bits start set, so hasPendingBindings is true before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserAllContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 5 is the slot count: the root plus the four IDs above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentUserAllContentBindingImpl(DataBindingComponent bindingComponent,
                                              View root, Object[] bindings) {
        // Each included view is wrapped by its own binding's bind method. An empty slot yields a
        // null field instead of failing on a null view.
        super(bindingComponent, root, 0
                , bindings[2] != null ? ProfileEmptiesStatesBinding.bind((View) bindings[2]) : null
                , bindings[1] != null ? ShimmerProfilePostsBinding.bind((View) bindings[1]) : null
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[3]
                , (RecyclerView) bindings[4]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores both arguments and returns true for any id, since this layout declares no
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so the pass only clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
