/*
 * Finds the views of the stream user profile bottom sheet in an inflated tree and hands them to
 * the abstract binding's fields. The public constructor has mapBindings collect 22 slots: slot 0
 * for the root and slots 1 to 21 for the ids listed in the static table. The private constructor
 * then casts each slot to its field. The layout has no variables, observed fields or includes, so
 * the dirty flag is the only state and executing bindings just clears it.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class FragmentStreamUserProfileBottomSheetBindingImpl extends FragmentStreamUserProfileBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives a null include table.
        sIncludes = null;
        // Ids map to slots 1 to 21. Together with the root at slot 0, this gives the 22 slots
        // requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clContainer, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.ivShare, 3);
        sViewsWithIds.put(R.id.ivAvatar, 4);
        sViewsWithIds.put(R.id.follow, 5);
        sViewsWithIds.put(R.id.subscribe, 6);
        sViewsWithIds.put(R.id.unfollow, 7);
        sViewsWithIds.put(R.id.unsubscribe, 8);
        sViewsWithIds.put(R.id.guideline24, 9);
        sViewsWithIds.put(R.id.clInformationContainer, 10);
        sViewsWithIds.put(R.id.tvUsername, 11);
        sViewsWithIds.put(R.id.ivVerified, 12);
        sViewsWithIds.put(R.id.tvDescription, 13);
        sViewsWithIds.put(R.id.tvUrl, 14);
        sViewsWithIds.put(R.id.tvPostQty, 15);
        sViewsWithIds.put(R.id.tvFollowersQty, 16);
        sViewsWithIds.put(R.id.tvFollowingQty, 17);
        sViewsWithIds.put(R.id.tvPost, 18);
        sViewsWithIds.put(R.id.tvFollowers, 19);
        sViewsWithIds.put(R.id.tvFollowing, 20);
        sViewsWithIds.put(R.id.tvGoToFullProfile, 21);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentStreamUserProfileBottomSheetBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 must stay one more than the highest slot in sViewsWithIds, or that slot
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentStreamUserProfileBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing in this layout is observed. The casts follow the base
        // constructor's parameter order, not slot order; for example, clContainer comes from slot
        // 1 and clInformationContainer from slot 10.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is reached through its tag rather than an id entry, and that tag is cleared
        // once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 stands for a full rebind, the only kind of invalidation this
                // binding has.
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
        // There is nothing to store, so any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty: with no observed fields, every change report returns false and
        // nothing is marked dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole binding pass, since no view values are bound from data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
