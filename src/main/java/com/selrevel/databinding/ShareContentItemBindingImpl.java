/*
 * Resolves the twelve views of share_content_item into slots, passes them to the base constructor,
 * and then keeps a single dirty flag. The flag is set to 1 by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, each inside synchronized(this). Since nothing
 * is bound to data, a pass changes no view.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

@SuppressWarnings("unchecked")
public class ShareContentItemBindingImpl extends ShareContentItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven ids map to slots 1 to 11; the root ConstraintLayout takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_avatar_container, 1);
        sViewsWithIds.put(R.id.cl_single_avatar, 2);
        sViewsWithIds.put(R.id.image_profile, 3);
        sViewsWithIds.put(R.id.cl_multiple_avatar, 4);
        sViewsWithIds.put(R.id.image_profile_1, 5);
        sViewsWithIds.put(R.id.image_profile_2, 6);
        sViewsWithIds.put(R.id.radioButton, 7);
        sViewsWithIds.put(R.id.ivCheckedState, 8);
        sViewsWithIds.put(R.id.text_name, 9);
        sViewsWithIds.put(R.id.text_bio, 10);
        sViewsWithIds.put(R.id.image_verified, 11);
    }

    public ShareContentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is one slot for the root plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ShareContentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base's parameter order, not in slot order: constraint is slot 0
        // but the fourth argument, and textBio comes from slot 10 while textName comes from slot
        // 9. Swapping casts would hand a field the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // constraint is the root view, so this clears the root's tag before setRootTag(root) runs.
        this.constraint.setTag(null);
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
            // Any non-zero flag means a pass is owed; before the constructor's invalidateAll, the
            // field already holds all bits set.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
