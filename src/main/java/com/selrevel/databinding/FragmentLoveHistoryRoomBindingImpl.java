/*
 * Fills the love-history layout's four view slots into the superclass fields. With no variables,
 * expressions or observed fields, its only state is mDirtyFlags, which invalidateAll sets to 0x1
 * and executeBindings clears.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class FragmentLoveHistoryRoomBindingImpl extends FragmentLoveHistoryRoomBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These IDs fill slots 1 to 3; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.love_history_toolbar, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.room_love_history, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout constraintRoot;

    public FragmentLoveHistoryRoomBindingImpl(DataBindingComponent bindingComponent, View root0) {
        // Four slots: the root plus the three IDs listed above.
        this(bindingComponent, root0, mapBindings(bindingComponent, root0, 4, sIncludes, sViewsWithIds));
    }

    private FragmentLoveHistoryRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingsWithIds) {
        // Local field count 0 matches onFieldChange always returning false. Arguments follow
        // superclass order: backBtn from slot 2, the toolbar from slot 1 and the list from slot 3.
        super(bindingComponent, root, 0
            , (ImageView) bindingsWithIds[2]
            , (Toolbar) bindingsWithIds[1]
            , (RecyclerView) bindingsWithIds[3]
            );
        this.constraintRoot = (ConstraintLayout) bindingsWithIds[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // execute bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        super.requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, since this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
