/*
 * Concrete raised-hand bottom sheet binding with no variables and no observed fields. It only
 * looks up its views and keeps one dirty bit, so executeBindings never changes a view. The
 * constructor maps six slots, clears the root container's tag, records the root and calls
 * invalidateAll. The pass that follows just clears the bit.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class FragmentRaisedHandBottomSheetBindingImpl extends FragmentRaisedHandBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 1 to 5. Slot 0 is the root container, which gives the six
        // slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.raised_hand_toolbar, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.hand_raising_users_text, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.raised_hand_users, 5);
    }
    private long mDirtyFlags = -1;

    public FragmentRaisedHandBottomSheetBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRaisedHandBottomSheetBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // 0 local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (Toolbar) bindings[1]
            , (RecyclerView) bindings[5]
            , (EditText) bindings[4]
            );
        this.raisedHandBottomSheetContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only bit this binding uses. hasPendingBindings reports it until executeBindings
     * zeroes it.
     */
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

    /**
     * Returns true for any id without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag under the lock; there are no expressions to evaluate.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
