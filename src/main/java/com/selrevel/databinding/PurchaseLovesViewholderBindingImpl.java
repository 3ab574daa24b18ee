/*
 * Binds the purchase-loves row layout without any data variables. The constructor maps the
 * inflated tree into a five-slot array and passes the container, button, image and two text views
 * to the abstract binding. It then clears the container's tag and marks the binding dirty. Because
 * nothing is bound, the dirty mask only moves between 0x1 after invalidateAll and 0 after
 * executeBindings.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class PurchaseLovesViewholderBindingImpl extends PurchaseLovesViewholderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 4 of the bindings array. Slot 0 is not listed here; the
     * constructor reads the root container from it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button_100_loves, 1);
        sViewsWithIds.put(R.id.imageView10, 2);
        sViewsWithIds.put(R.id.loveItemName, 3);
        sViewsWithIds.put(R.id.loveItemPrice, 4);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the mask to 0x1.
     */
    private long mDirtyFlags = -1L;

    public PurchaseLovesViewholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must be one more than the highest slot in sViewsWithIds. Mapping a new id to
        // slot 5 would also need this count raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PurchaseLovesViewholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the container's tag once its slot has been read.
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
        // The layout declares no variables, so every id is reported as handled and the value is
        // dropped.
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
            // With no variables, a binding pass only resets the mask, and that makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
