/*
 * Concrete binding for like_interaction_item that maps the layout into an eight-slot array and
 * hands each slot to the superclass constructor. It binds no variables: setVariable returns true
 * for any id, onFieldChange returns false, and executeBindings only clears mDirtyFlags.
 * invalidateAll sets that flag and hasPendingBindings reads it, each under the object's lock.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class LikeInteractionItemBindingImpl extends LikeInteractionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 follow layout order, with slot 0 taken by the root container, which is why
        // 8 is passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_image, 1);
        sViewsWithIds.put(R.id.username, 2);
        sViewsWithIds.put(R.id.profession, 3);
        sViewsWithIds.put(R.id.button_unfollow, 4);
        sViewsWithIds.put(R.id.button_follow, 5);
        sViewsWithIds.put(R.id.text_unfollow, 6);
        sViewsWithIds.put(R.id.text_follow, 7);
    }

    public LikeInteractionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LikeInteractionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects views in alphabetical field order, so slots are picked out of
        // sequence. buttonFollow gets slot 5, buttonUnfollow slot 4, profession slot 3,
        // profileImage slot 1 and the container slot 0. textFollow gets slot 7, textUnfollow slot
        // 6 and username slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        // The container is the root, so this clears the root view's own tag before setRootTag
        // runs.
        this.roomLoveHistoryItemContainer.setTag(null);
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
