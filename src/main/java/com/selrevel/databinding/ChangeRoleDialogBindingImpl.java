/*
 * Builds the concrete change_role_dialog binding by locating eight views by id, passing them to
 * ChangeRoleDialogBinding, and tracking pending work with one dirty flag. The constructor maps the
 * tree, clears the root layout's tag, tags the root, and then calls invalidateAll to set the flag
 * and request a rebind. Nothing binds data into the views, so executeBindings only clears the flag
 * and setVariable stores nothing.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ChangeRoleDialogBindingImpl extends ChangeRoleDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each id a slot from 1 to 8 in the mapBindings array; slot 0 holds the root layout,
     * which is why the array size passed below is 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.user_name, 1);
        sViewsWithIds.put(R.id.separator_top, 2);
        sViewsWithIds.put(R.id.selection, 3);
        sViewsWithIds.put(R.id.leader, 4);
        sViewsWithIds.put(R.id.admin, 5);
        sViewsWithIds.put(R.id.member, 6);
        sViewsWithIds.put(R.id.separator_bottom, 7);
        sViewsWithIds.put(R.id.remove, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Begins as -1 so a freshly built binding reports pending work even before invalidateAll sets
     * it to 1.
     */
    private long mDirtyFlags = -1L;

    public ChangeRoleDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChangeRoleDialogBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters: admin 5, leader 4, member 6,
        // remove 8, selection 3, separatorBottom 7, separatorTop 2, userName 1; a mismatch here
        // would throw ClassCastException or hand a field the wrong view.
        super(component, root, 0
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[6]
            , (TextView) bindings[8]
            , (RadioGroup) bindings[3]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[1]
            );
        // Slot 0 is the root layout, which has no entry in sViewsWithIds.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after every field is assigned so the rebind request sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit is used, so assignment replaces the initial -1 with 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock used by invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variable id and discards the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, consistent with the local field count of 0 passed to the
        // superclass.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on variables, so executing bindings only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
}
