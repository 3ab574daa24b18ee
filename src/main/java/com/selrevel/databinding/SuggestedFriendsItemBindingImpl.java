/*
 * Concrete binding for suggested_friends_item: mapBindings scans the root for the eight ids in
 * sViewsWithIds and fills a nine-slot array, the private constructor casts each slot into the
 * superclass fields, and the root is kept in mboundView0. The layout declares no variables, so
 * binding work comes down to clearing a dirty flag.
 */
package com.selrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class SuggestedFriendsItemBindingImpl extends SuggestedFriendsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the bindings array; slot 0 is reserved for the root, so eight ids
        // plus the root give the 9 passed to mapBindings.
        sViewsWithIds.put(R.id.image_profile, 1);
        sViewsWithIds.put(R.id.user_name_container, 2);
        sViewsWithIds.put(R.id.text_name, 3);
        sViewsWithIds.put(R.id.image_verified_or_investor, 4);
        sViewsWithIds.put(R.id.text_bio, 5);
        sViewsWithIds.put(R.id.buttonContainer, 6);
        sViewsWithIds.put(R.id.text_unfollow, 7);
        sViewsWithIds.put(R.id.text_follow, 8);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SuggestedFriendsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SuggestedFriendsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order: R.id.buttonContainer maps to slot 6,
        // and bindings[6] is the first argument, so it becomes buttonContainer.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag(root) and invalidateAll, which marks the
        // binding dirty and asks for a rebind.
        this.mboundView0.setTag(null);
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
            // With no variables nothing is written into views; resetting to 0 makes
            // hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
