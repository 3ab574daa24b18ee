/*
 * Connects the views of the streamer information layout to the parent binding's fields and keeps a
 * dirty flag that drives rebinding. The public constructor collects 15 view slots from the root.
 * The private constructor casts each slot into the parent's fields, then marks the binding dirty
 * and requests a rebind. No variables or observable fields are bound, so executing bindings only
 * clears the flag.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class StreamStreamerUserInformationGroupBindingImpl extends StreamStreamerUserInformationGroupBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, using slots 1 to 14. Slot 0 is not in
     * this map, which is why the count passed to mapBindings is 15.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProfileImage, 1);
        sViewsWithIds.put(R.id.tvUsername, 2);
        sViewsWithIds.put(R.id.ivExclusiveLivestreamIcon, 3);
        sViewsWithIds.put(R.id.loves_revenue_constraint, 4);
        sViewsWithIds.put(R.id.ivLoveIcon, 5);
        sViewsWithIds.put(R.id.tvLovesTotalQty, 6);
        sViewsWithIds.put(R.id.ivRevenueIcon, 7);
        sViewsWithIds.put(R.id.tvRevenueQuantity, 8);
        sViewsWithIds.put(R.id.clViewersContainer, 9);
        sViewsWithIds.put(R.id.viewers_icon, 10);
        sViewsWithIds.put(R.id.tvViewersQty, 11);
        sViewsWithIds.put(R.id.live_icon, 12);
        sViewsWithIds.put(R.id.live_status, 13);
        sViewsWithIds.put(R.id.tvEndStream, 14);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    public StreamStreamerUserInformationGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private StreamStreamerUserInformationGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so there are no observed fields. The casts follow the
        // parent's parameter order, not slot order. For example, ivProfileImage is slot 1 but is
        // the fourth view passed here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            );
        this.topConstraint.setTag(null);
        setRootTag(root);
        // This runs last so that every field above is assigned before the first rebind is
        // requested.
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
            // Any nonzero value means a rebind is still due. Within this class, only
            // executeBindings sets the flag back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and value without storing either, and always reports true.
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
            // Clearing the flag is the whole pass, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
