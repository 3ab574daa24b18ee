/*
 * Concrete form of the option-item binding, with the same slot layout as the action-sheet item:
 * nine slots, with slot 0 as the root container. The constructor resolves the views, clears the
 * root tag, registers the root and schedules a first pass. invalidateAll, hasPendingBindings and
 * executeBindings then move mDirtyFlags between 1 and 0 under the object's lock, with no view
 * updates in between.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

@SuppressWarnings("unchecked")
public class ShareContentActionSheetOptionItemBindingImpl extends ShareContentActionSheetOptionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 8 by view id; a new id needs a free index below the count given to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_avatar_container, 1);
        sViewsWithIds.put(R.id.ll_user_avatar, 2);
        sViewsWithIds.put(R.id.ivIcon, 3);
        sViewsWithIds.put(R.id.ll_conversation_avatar, 4);
        sViewsWithIds.put(R.id.iv_conversation_avatar_1, 5);
        sViewsWithIds.put(R.id.iv_conversation_avatar_2, 6);
        sViewsWithIds.put(R.id.ivChecked, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
    }

    public ShareContentActionSheetOptionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 leaves index 0 for the root and 1 to 8 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShareContentActionSheetOptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must name the type of the view mapped to that slot: slot 4 is cast to
        // ConstraintLayout for llConversationAvatar, and slots 1 and 2 are cast to
        // LinearLayoutCompat.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.clItemContainer.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a rebind, so the first pass is owed as soon as
        // construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pass as owed; 1 is the only bit this class sets.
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
            // There are no expressions to evaluate, so a pass consists only of resetting the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
