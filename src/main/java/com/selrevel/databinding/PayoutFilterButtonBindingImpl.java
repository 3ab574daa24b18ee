/*
 * Fills in the PayoutFilterButtonBinding views from a mapped view array and keeps a single dirty
 * flag. It binds no variables or observable fields, so its binding pass only clears that flag.
 * Construction asks mapBindings for five slots, casts them into the parent's fields and then marks
 * the binding dirty through invalidateAll.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class PayoutFilterButtonBindingImpl extends PayoutFilterButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is left for the root,
     * which is why the numbering starts at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.background_unselected, 2);
        sViewsWithIds.put(R.id.background_selected, 3);
        sViewsWithIds.put(R.id.button_text, 4);
    }

    /**
     * Starts with all bits set. invalidateAll lowers it to 1 and executeBindings to 0, and
     * hasPendingBindings is true for any non-zero value.
     */
    private long mDirtyFlags = -1L;

    public PayoutFilterButtonBindingImpl(DataBindingComponent bindingComponentcomponent,
            View root) {
        // The count 5 is the four mapped ids plus the root in slot 0.
        this(bindingComponentcomponent, root, mapBindings(bindingComponentcomponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PayoutFilterButtonBindingImpl(DataBindingComponent bindingComponentcomponent, View root,
            Object[] bindings) {
        // Slots follow the parent's parameter order: 3 is backgroundSelected, 2 is
        // backgroundUnselected, 1 is button, 4 is buttonText, and 0, the root, is container.
        super(bindingComponentcomponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 right after construction, so hasPendingBindings reports true until
        // executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored for any variable id, and the result is always true.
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
