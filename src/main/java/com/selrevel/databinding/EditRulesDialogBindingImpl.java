/*
 * Links the edit rules dialog layout to its parent binding. Five child ids are placed in slots 1
 * to 5 of a six-entry array, with the root ConstraintLayout at slot 0. The slots are handed to the
 * parent in field order. No variables or observed fields exist, so the binding only tracks a
 * single dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class EditRulesDialogBindingImpl extends EditRulesDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Fills slots 1 to 5, with slot 0 kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public EditRulesDialogBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Six slots: the root plus the five mapped views.
        this(bindingComponent, root, (Object[])ViewDataBinding.mapBindings(bindingComponent, root,
                6, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L; }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    private EditRulesDialogBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
            @Nullable final Object[] bindings) {
        // The parent's order is the reverse of the map for most slots: rvActionSheet (slot 5) is
        // first and tvSave (slot 1) is last, with slots 2 and 3 swapped in the middle.
        super(bindingComponent, root, 0, (RecyclerView)bindings[5],
                (TextView)bindings[4], (TextView)bindings[2],
                (TextView)bindings[3], (TextView)bindings[1]);
        // All bits are set until invalidateAll replaces the flags with 1.
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With no observed fields, a change is never handled.
        return false;
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.tvSave, 1);
        EditRulesDialogBindingImpl.sViewsWithIds.put(R.id.tvCancel, 2);
        EditRulesDialogBindingImpl.sViewsWithIds.put(R.id.tvRulesContentTitle, 3);
        EditRulesDialogBindingImpl.sViewsWithIds.put(R.id.tvCampRuleContentDescription, 4);
        EditRulesDialogBindingImpl.sViewsWithIds.put(R.id.rvActionSheet, 5);
    }
}
