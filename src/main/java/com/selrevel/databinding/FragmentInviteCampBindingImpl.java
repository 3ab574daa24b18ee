/*
 * Binds the invite-camp layout, whose slot 1 is an included invite_component binding. The parent
 * observes that child as local field 0. It passes invalidation, the lifecycle owner and pending
 * checks on to the child, and runs the child's bindings whenever its own executeBindings runs. It
 * has no variables of its own, so its only bits are 0x2 from invalidateAll and 0x1 when the child
 * reports field 0.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrevel.R;
import com.selrevel.ui.toolbar.ToolbarComponent;

public class FragmentInviteCampBindingImpl extends FragmentInviteCampBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots; within the root (index 0), slot 1 holds the included
        // R.layout.invite_component, named invite_component.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"invite_component"},
            new int[] {1},
            new int[] {R.layout.invite_component});
        sViewsWithIds = new SparseIntArray();
        // The toolbar, in slot 2, is the only view found by ID.
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout constraintRoot;

    public FragmentInviteCampBindingImpl(DataBindingComponent bindingComponent, View root0) {
        this(bindingComponent, root0, mapBindings(bindingComponent, root0, 3, sIncludes, sViewsWithIds));
    }

    private boolean onChangeSelectedUser(InviteComponentBinding selectedUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private FragmentInviteCampBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingsWithIds) {
        // Local field count 1 leaves room for the selectedUser child that onChangeSelectedUser
        // handles.
        super(bindingComponent, root, 1
            , (InviteComponentBinding) bindingsWithIds[1]
            , (ToolbarComponent) bindingsWithIds[2]
            );
        this.constraintRoot = (ConstraintLayout) bindingsWithIds[0];
        this.constraintRoot.setTag(null);
        setContainedBinding(this.selectedUser);
        setRootTag(root);
        // execute bindings
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        selectedUser.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child here means a single call marks both bindings dirty.
        selectedUser.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the parent.
        if (selectedUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeSelectedUser((InviteComponentBinding) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout; any id is reported as set and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs even when the flags were already zero, so the child is always handed to
        // executeBindingsOn.
        executeBindingsOn(selectedUser);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedUser
    flag mapping end*/
}
