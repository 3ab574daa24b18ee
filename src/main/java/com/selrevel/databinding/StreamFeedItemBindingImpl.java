/*
 * Concrete binding for the stream feed item layout. It resolves eighteen views into an array
 * through mapBindings and passes them to the parent in that class's parameter order, not in slot
 * order. Nothing is bound to the views afterwards. A dirty-flag word is set by invalidateAll, read
 * by hasPendingBindings and cleared by executeBindings.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class StreamFeedItemBindingImpl extends StreamFeedItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seventeen view ids take slots 1 to 17, and slot 0 is the root clStreamsFeedMainContainer.
     * Adding a view needs a new slot here, a higher count in mapBindings and an argument in the
     * matching position below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBackgroundImage, 1);
        sViewsWithIds.put(R.id.ivProfileImage, 2);
        sViewsWithIds.put(R.id.tvUsername, 3);
        sViewsWithIds.put(R.id.ivLivestreamExclusiveFlag, 4);
        sViewsWithIds.put(R.id.gLivestreamExclusiveButtons, 5);
        sViewsWithIds.put(R.id.clSubscribeButton, 6);
        sViewsWithIds.put(R.id.subscribe_unlock, 7);
        sViewsWithIds.put(R.id.subscribe_unlock_text, 8);
        sViewsWithIds.put(R.id.clUnlockButton, 9);
        sViewsWithIds.put(R.id.love_icon_unlock, 10);
        sViewsWithIds.put(R.id.unlock_text, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.ivLiveIcon, 13);
        sViewsWithIds.put(R.id.tvLiveStatus, 14);
        sViewsWithIds.put(R.id.clViewersContainer, 15);
        sViewsWithIds.put(R.id.ivViewersIcon, 16);
        sViewsWithIds.put(R.id.tvViewersQty, 17);
    }

    public StreamFeedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 = root slot 0 plus the seventeen registered ids, so the highest slot 17 is still in
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private StreamFeedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index comes from sViewsWithIds. For example, clSubscribeButton was registered
        // at 6, so the second argument is bindings[6]. tvViewersQty was registered at 17, so the
        // seventeenth argument is bindings[17]. A mismatched index either fails the cast, such as
        // a TextView cast to ImageView, or quietly wires the wrong view when both types agree.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the root container's tag before setRootTag(root) runs, and invalidateAll then
        // starts the first pass.
        this.clStreamsFeedMainContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single bit 0x1, so hasPendingBindings stays true until executeBindings
            // resets the word.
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
        // No variables are declared, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field exists to report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag to 0 is the whole pass, because no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
