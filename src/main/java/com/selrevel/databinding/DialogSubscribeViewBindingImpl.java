/*
 * Creates the subscribe dialog binding from an inflated view tree. mapBindings puts the root at
 * slot 0 and the eight id-bearing views at slots 1 to 8 of a nine-element array. The private
 * constructor then reorders those slots into the parent's alphabetical parameter list. The layout
 * has no variables, so setVariable and onFieldChange do nothing. The only state is mDirtyFlags,
 * which invalidateAll sets, hasPendingBindings reports and executeBindings clears.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class DialogSubscribeViewBindingImpl extends DialogSubscribeViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots are numbered from 1 in this order; the highest slot, 8, plus the root slot gives
        // the array length of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_subscribe_title, 1);
        sViewsWithIds.put(R.id.dialog_subscribe_description, 2);
        sViewsWithIds.put(R.id.dialog_subscribe_button, 3);
        sViewsWithIds.put(R.id.dialog_subscribe_button_image, 4);
        sViewsWithIds.put(R.id.tvSubscribed, 5);
        sViewsWithIds.put(R.id.dialog_subscribe_cancel, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.progress, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSubscribeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogSubscribeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // As an example of the reordering, container is slot 7 but the first view parameter, and
        // the title is slot 1 but the sixth view parameter.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root ConstraintLayout, held only here because the parent class has no
        // field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the flag is set only after every field has been assigned.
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
        // The lock pairs with the writes in invalidateAll and executeBindings, so this read sees
        // the latest flag value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
