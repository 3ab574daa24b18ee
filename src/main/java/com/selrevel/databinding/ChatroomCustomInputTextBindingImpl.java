/*
 * Builds the concrete chatroom_custom_input_text binding by finding three views by id, passing
 * them to ChatroomCustomInputTextBinding, and tracking pending work with a single dirty flag. The
 * constructor maps the tree, clears the root layout's tag, tags the root, then calls invalidateAll
 * to set the flag and request a rebind. No variables or observed fields drive the views, so
 * executeBindings only clears the flag.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ChatroomCustomInputTextBindingImpl extends ChatroomCustomInputTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 3; slot 0 is the root layout, so the array size passed below is 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clContainer, 1);
        sViewsWithIds.put(R.id.etInputChat, 2);
        sViewsWithIds.put(R.id.bSend, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts at -1 so the binding counts as pending before invalidateAll sets the single bit.
     */
    private long mDirtyFlags = -1L;

    public ChatroomCustomInputTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChatroomCustomInputTextBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order differs from parameter order: bSend is slot 3, clContainer 1 and etInputChat
        // 2; clContainer is a separate ConstraintLayout from the root in slot 0.
        super(component, root, 0
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (EditText) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every assignment so the rebind request sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 1 is enough because only one dirty bit exists.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observes no fields, matching the local field count of 0 given to the superclass.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, so hasPendingBindings turns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
