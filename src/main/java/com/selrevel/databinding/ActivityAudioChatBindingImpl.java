/*
 * Binds the audio chat layout: views come from six slots resolved off the root, and slot 1 is an
 * included input-text layout held as a child binding. A dirty bitmask, guarded by the object lock,
 * records pending work. The constructor invalidates everything, changes reported by the child set
 * bit 0x1, and executeBindings clears the mask before forwarding to the child.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrevel.R;

public class ActivityAudioChatBindingImpl extends ActivityAudioChatBinding {

    /**
     * Slot 0, the root, holds one include, so slot 1 becomes a child binding instead of a plain
     * view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"chatroom_custom_input_text"},
            new int[] {1}, 
            new int[] {R.layout.chatroom_custom_input_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvChatRoomInfo, 2);
        sViewsWithIds.put(R.id.tvStatus, 3);
        sViewsWithIds.put(R.id.rvChatReader, 4);
        sViewsWithIds.put(R.id.bExit, 5);
    }
    private final ConstraintLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityAudioChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAudioChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding, which onFieldChange sees as localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.selrevel.databinding.ChatroomCustomInputTextBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        setContainedBinding(this.iChatroomInput);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending child bit 0x1 is dropped; 0x2 alone still
                // reads as pending.
                mDirtyFlags = 0x2L;
        }
        iChatroomInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A clean mask falls through to the child, so a dirty child also makes this report
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iChatroomInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iChatroomInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIChatroomInput(((com.selrevel.databinding.ChatroomCustomInputTextBinding) object), fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is recorded, as bit 0x1; other ids return false and leave the mask alone.
     */
    private boolean onChangeIChatroomInput(com.selrevel.databinding.ChatroomCustomInputTextBinding IChatroomInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is cleared under the lock before forwarding, so a child change during
            // execution sets a fresh bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(iChatroomInput);
    }
    /* flag mapping
        flag 0 (0x1L): iChatroomInput
        flag 1 (0x2L): null
    flag mapping end*/
}
