/*
 * Implements the raise-hand dialog binding. It stores three variables, tracks which of them
 * changed in a dirty bitmask, and routes clicks on allow and ignore to the view model. Each setter
 * stores its value, sets its bit (0x1 id, 0x2 room name, 0x4 view model), notifies observers and
 * requests a rebind. executeBindings consumes the mask but acts only on 0x8, the full-invalidation
 * bit, to attach the two click listeners. Clicks read the fields at tap time, so the listeners
 * never need reattaching when the variables change.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.listeners.ClickListener;

import com.selrevel.refactor.ixnenor.raisedhandusers.RaisedHandUsersViewModel;

public class RaiseHandDialogLayoutBindingImpl extends RaiseHandDialogLayoutBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view ids are listed, so mapBindings finds the views through their tags alone. Slot 0 is
     * the root, slot 1 allow and slot 2 ignore.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Both listeners are built once in the constructor. The numbers 1 and 2 given to ClickCallback
     * come back as sourceId in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback60;

    private long mDirtyFlags = -1L;

    public RaiseHandDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: the root container plus the two buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RaiseHandDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.allow.setTag(null);
        this.ignore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll, so the first binding pass finds non-null
        // listeners to attach.
        mCallback59 = new ClickListener(this, 1);
        mCallback60 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x8 bit is set, and executeBindings treats it as "attach listeners".
                // The variable bits stay clear because no view displays those values.
                mDirtyFlags = 0x8L;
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
        // Ids 11, 12 and 17 match the values the setters pass to notifyPropertyChanged. Any other
        // id returns false and leaves all state untouched. Passing the wrong type for a known id
        // throws ClassCastException at the cast.
        if (11 == variableId) {
            setRaiseHandId((Integer) variable);
        }
        else if (12 == variableId) {
            setRoomName((String) variable);
        }
        else if (17 == variableId) {
            setViewModel((RaisedHandUsersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRaiseHandId(@Nullable Integer RaiseHandId) {
        // Example: after construction and one binding pass the mask is 0. This call sets it to
        // 0x1, so hasPendingBindings returns true until the next pass, even though that pass
        // changes no view.
        this.mRaiseHandId = RaiseHandId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setRoomName(@Nullable String RoomName) {
        this.mRoomName = RoomName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RaisedHandUsersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock. Bits set by setters during the pass then
        // count toward the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation sets 0x8. Setter bits alone (0x1, 0x2, 0x4) lead to no view
        // updates.
        if ((dirtyFlags & 0x8L) != 0) {
            this.allow.setOnClickListener(mCallback59);
            this.ignore.setOnClickListener(mCallback60);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Reads the fields when the click fires, so the id and room name are the values set
            // most recently. A null view model makes the tap do nothing, while a null id or room
            // name is passed on as is.
            case 1: {
                // raiseHandId
                Integer raiseHandId = mRaiseHandId;
                // viewModel
                RaisedHandUsersViewModel viewModel = mViewModel;
                // roomName
                String roomName = mRoomName;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.allowRaisedHand(raiseHandId, roomName);
                }
                break;
            }
            // Mirrors case 1 but calls ignoreRaisedHand. A sourceId other than 1 or 2 matches no
            // case and has no effect.
            case 2: {
                // raiseHandId
                Integer raiseHandId = mRaiseHandId;
                // viewModel
                RaisedHandUsersViewModel viewModel = mViewModel;
                // roomName
                String roomName = mRoomName;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.ignoreRaisedHand(raiseHandId, roomName);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): raiseHandId
        flag 1 (0x2L): roomName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
