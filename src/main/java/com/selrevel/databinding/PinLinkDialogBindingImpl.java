/*
 * Builds the PinLinkDialogBinding from the views under its root and tracks one dirty flag. No data
 * is bound: executeBindings only resets the flag, and setVariable and onFieldChange do nothing
 * with their arguments. Unlike the other views, the root ConstraintLayout is held privately here.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class PinLinkDialogBindingImpl extends PinLinkDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Child ids are numbered 1 to 6. Slot 0 of the bindings array holds the root, which has no
     * entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_remove_link, 2);
        sViewsWithIds.put(R.id.tv_pin_link_title, 3);
        sViewsWithIds.put(R.id.cl_pin_lick_url_container, 4);
        sViewsWithIds.put(R.id.et_pin_link_url, 5);
        sViewsWithIds.put(R.id.btn_save_pin_link, 6);
    }

    /**
     * -1L means every bit is set before the constructor runs. invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    /**
     * The root from slot 0. PinLinkDialogBinding has no public field for it, so only this class
     * keeps a reference.
     */
    private final ConstraintLayout rootLayout;


    public PinLinkDialogBindingImpl(DataBindingComponent bindingComponentcomponent,
            View root) {
        // Seven slots: six mapped children and the root.
        this(bindingComponentcomponent, root, mapBindings(bindingComponentcomponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PinLinkDialogBindingImpl(DataBindingComponent bindingComponentcomponent, View root,
            Object[] bindings) {
        // Slot to field: 6 is btnSavePinLink, 4 is clPinLickUrlContainer, 5 is etPinLinkUrl, 1 is
        // ivBack, 3 is tvPinLinkTitle and 2 is tvRemoveLink.
        super(bindingComponentcomponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag the root carried before setRootTag(root) is called on the same view.
        this.rootLayout.setTag(null);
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
        // A long is read under the same lock that invalidateAll and executeBindings use for
        // writing it. Without the lock, Java does not guarantee that a non-volatile 64-bit value
        // is read in one piece.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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

}
