/*
 * Concrete binding for the invitations layout: it locates the thirteen id-bearing views plus the
 * root, hands them to the parent constructor, and tracks rebinding state in a single dirty-flag
 * word. The two view-model setters only store their values, and executeBindings only clears the
 * flags. All reads and writes of mDirtyFlags are synchronized on the instance, because a Java long
 * is not guaranteed to be read or written atomically across threads.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

import unnamed.BindingViewModel;

public class ActivityInvitationsBindingImpl extends ActivityInvitationsBinding {
    /**
     * Starts at -1, every bit set, so the binding already reports pending work before the
     * constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout has no included layouts, so no include table is given to mapBindings.
        sIncludes = null;

        // Maps each view id to its slot in the array that mapBindings builds; slot 0 belongs to
        // the root, so the ids use slots 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_hor_5, 1);
        sViewsWithIds.put(R.id.guideline_hor_25, 2);
        sViewsWithIds.put(R.id.guideline_hor_75, 3);
        sViewsWithIds.put(R.id.guideline_hor_90, 4);
        sViewsWithIds.put(R.id.guideline_ver_15, 5);
        sViewsWithIds.put(R.id.guideline_ver_50, 6);
        sViewsWithIds.put(R.id.guideline_ver_85, 7);
        sViewsWithIds.put(R.id.you_have_text, 8);
        sViewsWithIds.put(R.id.invitations_skip, 9);
        sViewsWithIds.put(R.id.invitations_message, 10);
        sViewsWithIds.put(R.id.continue_button, 11);
        sViewsWithIds.put(R.id.search, 12);
        sViewsWithIds.put(R.id.recycler, 13);
    }

    public ActivityInvitationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the array length: the root at slot 0 plus the thirteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityInvitationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 declares no observed local fields, which is why onFieldChange has nothing to handle.
        // Casts pick slots by position, so guidelineHor25 receives slot 2 and guidelineHor5 slot
        // 1, matching the id table above.
        super (bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings [0]
            , (android.widget.Button) bindings [11]
            , (androidx.constraintlayout.widget.Guideline) bindings [2]
            , (androidx.constraintlayout.widget.Guideline) bindings [1]
            , (androidx.constraintlayout.widget.Guideline) bindings [3]
            , (androidx.constraintlayout.widget.Guideline) bindings [4]
            , (androidx.constraintlayout.widget.Guideline) bindings [5]
            , (androidx.constraintlayout.widget.Guideline) bindings [6]
            , (androidx.constraintlayout.widget.Guideline) bindings [7]
            , (android.widget.TextView) bindings [10]
            , (android.widget.TextView) bindings [9]
            , (androidx.recyclerview.widget.RecyclerView) bindings [13]
            , (android.widget.EditText) bindings [12]
            , (android.widget.TextView) bindings [8]
            );
        // The root's tag is cleared before setRootTag, and invalidateAll runs last so the first
        // requested rebind sees every view field already assigned.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in; 0x4 is the only bit this class
                // ever sets.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unmatched ids leave both fields untouched and make the method return false.
        if (14 == variableId) {
            setStatevm((BindingViewModel) variable);
        }
        else if (19 == variableId) {
            setViewmodel((BindingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatevm(@Nullable BindingViewModel Statevm) {
        this.mStatevm = Statevm;

    }
    @Override
    public void setViewmodel(@Nullable BindingViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock is what lets hasPendingBindings report false after this
            // pass.
            mDirtyFlags = 0;
        }
    }
}
