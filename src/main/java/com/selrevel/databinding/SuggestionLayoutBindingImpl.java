/*
 * Concrete binding for suggestion_layout: mapBindings fills a seven-slot array from the root and
 * the six ids in sViewsWithIds, the private constructor casts the slots into the superclass fields
 * with the root becoming hashtagResults, and a dirty-flag word tracks pending rebinds. No
 * variables or observable fields are bound.
 */
package com.selrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class SuggestionLayoutBindingImpl extends SuggestionLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot indexes into the bindings array; 0 is the root, so six ids need the 7 slots passed
        // to mapBindings.
        sViewsWithIds.put(R.id.recommended, 1);
        sViewsWithIds.put(R.id.following, 2);
        sViewsWithIds.put(R.id.loading_group, 3);
        sViewsWithIds.put(R.id.loading, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.results_rv, 6);
    }
    private long mDirtyFlags = -1L;

    public SuggestionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SuggestionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is R.id.following, per the table above; each cast must match the view class
        // in the layout, or the constructor throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.hashtagResults.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Clearing the flags is all a rebind does here, since no variable values feed the
            // views.
            mDirtyFlags = 0;
        }
    }

}
