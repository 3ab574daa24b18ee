/*
 * Builds the conversations binding from a 15-slot array that mapBindings fills. Slot 0 holds the
 * root ConstraintLayout, and slots 1 to 14 hold the views listed in sViewsWithIds. The private
 * constructor casts each slot to its view type and passes them in the superclass's parameter
 * order. It then clears the root's tag, calls setRootTag and marks the binding dirty. mDirtyFlags
 * tracks pending work, and executeBindings only resets it to 0.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ActivityShareContentConversationsBindingImpl extends ActivityShareContentConversationsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot index; the largest index, 14 for btSendMessage, plus the
        // root's slot 0 gives the 15 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivAddPeople, 2);
        sViewsWithIds.put(R.id.vDivisor, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.recyclerShimmer, 6);
        sViewsWithIds.put(R.id.clButtonContainer, 7);
        sViewsWithIds.put(R.id.clMessageContainer, 8);
        sViewsWithIds.put(R.id.tvDefaultMessage, 9);
        sViewsWithIds.put(R.id.ivCloseButton, 10);
        sViewsWithIds.put(R.id.gDefaultMessage, 11);
        sViewsWithIds.put(R.id.tvNewMessage, 12);
        sViewsWithIds.put(R.id.vSecondSeparator, 13);
        sViewsWithIds.put(R.id.btSendMessage, 14);
    }

    public ActivityShareContentConversationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityShareContentConversationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: for example,
        // btSendMessage comes first but reads bindings[14], and container reads bindings[0], the
        // root.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[13]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the first rebind request sees every view.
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

    /**
     * Returns true for any variableId and drops the value, since this class has no variable
     * fields.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * Always returns false, so no field change marks this binding dirty.
     */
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
