/*
 * Turns the mapped views of the ping users bottom sheet into the fields of
 * PingPeopleBottomSheetBinding. It tracks one dirty flag that is set when invalidated and cleared
 * when bindings execute. No variables or observed fields are bound, so an executed binding changes
 * none of the views.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class PingPeopleBottomSheetBindingImpl extends PingPeopleBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Eight child ids take slots 1 to 8. The root coordinator layout is not listed because it
     * always occupies slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 1);
        sViewsWithIds.put(R.id.raised_hand_bottom_sheet_container, 2);
        sViewsWithIds.put(R.id.raised_hand_toolbar, 3);
        sViewsWithIds.put(R.id.backBtn, 4);
        sViewsWithIds.put(R.id.hand_raising_users_text, 5);
        sViewsWithIds.put(R.id.search, 6);
        sViewsWithIds.put(R.id.ping_users, 7);
        sViewsWithIds.put(R.id.continue_button, 8);
    }

    /**
     * Any non-zero value means a rebind is pending. The constructor's call to invalidateAll
     * changes -1 to 1.
     */
    private long mDirtyFlags = -1L;


    public PingPeopleBottomSheetBindingImpl(DataBindingComponent bindingComponentcomponent,
            View root) {
        // 9 is the eight listed ids plus the root.
        this(bindingComponentcomponent, root, mapBindings(bindingComponentcomponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PingPeopleBottomSheetBindingImpl(DataBindingComponent bindingComponentcomponent, View root,
            Object[] bindings) {
        // Slot to field: 4 is backBtn, 8 is continueButton, 0 is coordinator, 5 is
        // handRaisingUsersText, 7 is pingUsers, 2 is raisedHandBottomSheetContainer, 3 is
        // raisedHandToolbar, 1 is scrollview and 6 is search.
        super(bindingComponentcomponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.EditText) bindings[6]
            );
        // The root is the coordinator field itself. Its tag is cleared before setRootTag(root) is
        // called on it.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flag to 1 under the lock, then requests a rebind outside it.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work a binding pass does is clear the flag, so hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
