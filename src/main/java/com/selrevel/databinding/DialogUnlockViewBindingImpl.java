/*
 * Builds the unlock dialog binding by mapping the view tree into a six-slot array and passing each
 * slot, cast, to the parent constructor. The static table fixes which id lands in which slot, and
 * the casts in the private constructor must use the same slots. For example, R.id.unlock goes to
 * slot 5, which becomes the unlock field, while slot 1 becomes unlockTitle. The dirty flag starts
 * with all bits set, becomes 1 in invalidateAll and returns to 0 in executeBindings, which has no
 * views to update.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class DialogUnlockViewBindingImpl extends DialogUnlockViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unlock_title, 1);
        sViewsWithIds.put(R.id.unlock_description, 2);
        sViewsWithIds.put(R.id.unlock_image, 3);
        sViewsWithIds.put(R.id.unlock_cancel, 4);
        sViewsWithIds.put(R.id.unlock, 5);
    }

    public DialogUnlockViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 6 is one more than the highest slot in sViewsWithIds, because slot 0 holds
        // the root container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogUnlockViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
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
        // This layout declares no variables, so the value is ignored and every id reports true.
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
