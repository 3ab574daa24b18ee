/*
 * Concrete binding for fragment_user_misabex_profile. mapBindings fills four slots: slot 0 is the
 * root ConstraintLayout, kept privately; slots 1 and 2 become include bindings; slot 3 is the
 * RecyclerView. It has no variables and no observed fields. Its one dirty bit is set by
 * invalidateAll and cleared by executeBindings, which updates no view.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class FragmentUserMisabexProfileBindingImpl extends FragmentUserMisabexProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_empties_states, 1);
        sViewsWithIds.put(R.id.cl_shimmer_profile_post, 2);
        sViewsWithIds.put(R.id.user_misabex_recycler, 3);
    }

    /**
     * The root ConstraintLayout from slot 0. It is kept here only to clear its tag and is not
     * exposed.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUserMisabexProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentUserMisabexProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each include is wrapped only when its slot is filled and is passed as null otherwise.
        super(bindingComponent, root, 0
                , bindings[1] != null ? com.selrevel.databinding.ProfileEmptiesStatesBinding.bind((View) bindings[1]) : null
                , bindings[2] != null ? com.selrevel.databinding.ShimmerProfilePostsBinding.bind((View) bindings[2]) : null
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit, labelled null in the flag mapping below. hasPendingBindings
            // reports true until executeBindings clears it.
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
        // No variables are handled; every id is reported as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole binding pass, since no expressions bind any view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
