/*
 * Fills the PingPeopleDialogBinding fields from a fifteen-slot view array and keeps a dirty flag
 * that only invalidation and execution touch. There are no bound variables or observed fields.
 * setVariable accepts any id without storing it, onFieldChange returns false, and executeBindings
 * only clears the flag. Construction ends with invalidateAll, so a new binding starts with a
 * rebind pending.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class PingPeopleDialogBindingImpl extends PingPeopleDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Fourteen child ids are numbered 1 to 14. The root container is not listed because slot 0
     * always holds it.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ping_container, 1);
        sViewsWithIds.put(R.id.hand_raising_users_text, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.loading_state, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.loader_message, 7);
        sViewsWithIds.put(R.id.empty_state, 8);
        sViewsWithIds.put(R.id.danger, 9);
        sViewsWithIds.put(R.id.empty_message, 10);
        sViewsWithIds.put(R.id.ping_users, 11);
        sViewsWithIds.put(R.id.buttons_container, 12);
        sViewsWithIds.put(R.id.separator, 13);
        sViewsWithIds.put(R.id.rvOptionsRecycler, 14);
    }

    /**
     * All bits are set until the constructor's invalidateAll lowers the flag to 1.
     */
    private long mDirtyFlags = -1L;


    public PingPeopleDialogBindingImpl(DataBindingComponent bindingComponentcomponent,
            View root) {
        // 15 is the fourteen listed ids plus the root.
        this(bindingComponentcomponent, root, mapBindings(bindingComponentcomponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PingPeopleDialogBindingImpl(DataBindingComponent bindingComponentcomponent, View root,
            Object[] bindings) {
        // Slot to field: 12 is buttonsContainer, 4 is cancel, 0 is container, 9 is danger, 10 is
        // emptyMessage, 8 is emptyState, 2 is handRaisingUsersText, 7 is loaderMessage, 5 is
        // loadingState, 1 is pingContainer, 11 is pingUsers, 6 is progress, 14 is
        // rvOptionsRecycler, 3 is search and 13 is separator.
        super(bindingComponentcomponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            );
        // container is the root, so its tag is cleared before setRootTag(root) is called on that
        // same view.
        this.container.setTag(null);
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
        // The lock keeps this 64-bit read consistent with the writes in invalidateAll and
        // executeBindings.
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the parent was given a local field count of 0, so no field
        // change triggers a rebind.
        return false;
    }

}
