/*
 * Concrete binding for the room options layout. It locates the views once through mapBindings and
 * hands them to the parent's final fields. It also tracks a dirty flag that invalidateAll sets and
 * executeBindings clears. The layout has no variables or observed fields, so a rebind only resets
 * that flag.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class FragmentRegularUserProfileRoomOptionsBindingImpl extends FragmentRegularUserProfileRoomOptionsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each child view id to its slot in the bindings array, with slot 0 left for the root
     * container, which is why four slots are requested. Example: change_my_avatar maps to 2, so
     * bindings[2] becomes changeMyAvatar.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_full_profile, 1);
        sViewsWithIds.put(R.id.change_my_avatar, 2);
        sViewsWithIds.put(R.id.move_to_audience, 3);
    }

    /**
     * Starts with all bits set, so the binding counts as pending until executeBindings zeroes it.
     * After construction it is read and written only inside synchronized blocks.
     */
    private long mDirtyFlags = -1;

    public FragmentRegularUserProfileRoomOptionsBindingImpl(@NonNull DataBindingComponent _bindingComponent,
            @NonNull View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRegularUserProfileRoomOptionsBindingImpl(DataBindingComponent _bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false.
        super(_bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.onaudienceUserOptionsContainer.setTag(null);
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
}
