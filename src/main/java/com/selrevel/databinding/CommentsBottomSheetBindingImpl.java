/*
 * Concrete binding for comments_bottom_sheet. A static table assigns 23 ids to slots, mapBindings
 * walks the root to fill a 24-entry array, and the private constructor casts each slot into the
 * parent's parameter order. The layout binds no variables and observes no fields, so a single
 * dirty flag is the whole state. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class CommentsBottomSheetBindingImpl extends CommentsBottomSheetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings gets null here.
        sIncludes = null;
        // Slot 0 is reserved for the CoordinatorLayout root; ids fill slots 1 to 23, giving the 24
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fmParentFrame, 1);
        sViewsWithIds.put(R.id.clGeneral, 2);
        sViewsWithIds.put(R.id.ivBackArrow, 3);
        sViewsWithIds.put(R.id.tvShareContentTitle, 4);
        sViewsWithIds.put(R.id.vLineSeparator, 5);
        sViewsWithIds.put(R.id.clContentContainer, 6);
        sViewsWithIds.put(R.id.clCommentsList, 7);
        sViewsWithIds.put(R.id.nsScroll, 8);
        sViewsWithIds.put(R.id.rvComments, 9);
        sViewsWithIds.put(R.id.clEmptyStateContainer, 10);
        sViewsWithIds.put(R.id.tvEmptyStateTitle, 11);
        sViewsWithIds.put(R.id.tvEmptyStateDescription, 12);
        sViewsWithIds.put(R.id.clLoadingContainer, 13);
        sViewsWithIds.put(R.id.llInputCommentsContainer, 14);
        // Ids written with underscores are looked up by those exact names, even though the fields
        // they feed drop the underscores; slot 15 becomes replyContainer.
        sViewsWithIds.put(R.id.reply_container, 15);
        sViewsWithIds.put(R.id.reply_text, 16);
        sViewsWithIds.put(R.id.reply_close, 17);
        sViewsWithIds.put(R.id.rvEmojis, 18);
        sViewsWithIds.put(R.id.clCommentsContainer, 19);
        sViewsWithIds.put(R.id.ivAvatar, 20);
        sViewsWithIds.put(R.id.comment_text, 21);
        sViewsWithIds.put(R.id.tvSend, 22);
        sViewsWithIds.put(R.id.clChatInputLabel, 23);
    }
    /**
     * Starts at all bits set so the object counts as pending before invalidateAll sets the value
     * to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CommentsBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CommentsBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument after the field count takes slot 23 (clChatInputLabel), and the
        // eighth takes slot 0, the root, as clRootActionSheet. Each cast must agree with the
        // widget at that slot or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.EditText) bindings[21]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Clears the root's tag before setRootTag is called with it.
        this.clRootActionSheet.setTag(null);
        setRootTag(root);
        // Leaves the new binding dirty with a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables need separate tracking.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under lock so the result agrees with the latest write from invalidateAll or
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every variableId without storing it and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to data, so a rebind only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to match, so every change returns false.
        switch (localFieldId) {
        }
        return false;
    }
}
