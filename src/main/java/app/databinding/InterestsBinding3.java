/*
 * Concrete binding for a layout with a title, an interests FlexboxLayout, an admin container, a
 * view_more text and a message text. It binds no values, so it only hands its views to
 * FlexTagsBinding2 and tracks one dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class InterestsBinding3 extends FlexTagsBinding2 {

    /**
     * Slot 0 is the root ConstraintLayout, so the six listed IDs take slots 1 to 6 and mapBindings
     * is asked for 7.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrevel.R.id.title, 1);
        sViewsWithIds.put(com.selrevel.R.id.container2, 2);
        sViewsWithIds.put(com.selrevel.R.id.interest_container, 3);
        sViewsWithIds.put(com.selrevel.R.id.admin_container, 4);
        sViewsWithIds.put(com.selrevel.R.id.view_more, 5);
        sViewsWithIds.put(com.selrevel.R.id.message, 6);
    }
    // dirty flags, all set until the first rebind
    public long mDirtyFlags = -1L;

    public InterestsBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private InterestsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, admin_container, is passed first as a TextView, and slot 0, the root, goes in
        // second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // this.root names the superclass field filled from slot 0, not the constructor's root
        // parameter; its tag is cleared after mapping.
        this.root.setTag(null);
        root.setTag(com.selrevel.R.id.dataBinding, this);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * With a local field count of 0 nothing is observed, so no field change can call for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
