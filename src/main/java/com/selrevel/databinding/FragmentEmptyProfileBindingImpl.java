/*
 * Binds fragment_empty_profile. It finds the root and the included empty-states view, wraps the
 * included view in its own binding, and has no variables or observed fields. Its dirty flag only
 * tracks the initial pass.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class FragmentEmptyProfileBindingImpl extends FragmentEmptyProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_empties_states, 1);
    }



    public FragmentEmptyProfileBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slot 1 is the included view, so 2 slots are enough.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentEmptyProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included view is bound through its own binding class only when it was found. If slot
        // 1 is null, clEmptiesStates receives null.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? com.selrevel.databinding.ProfileEmptiesStatesBinding.bind((View) bindings[1]) : null
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the one pass this binding ever needs. hasPendingBindings stays true until
        // executeBindings clears the flag.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for every variable id, although nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // A pass has nothing to bind and only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
