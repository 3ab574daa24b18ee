/*
 * Concrete binding for the stream processing layout. It resolves ten view slots from the inflated
 * root, hands nine of them to the StreamViewProcessingBinding constructor, and keeps slot 0 itself
 * as the outer ConstraintLayout. No variables or observable fields are bound, so its only state is
 * one dirty-flag word. invalidateAll sets that word, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class StreamViewProcessingBindingImpl extends StreamViewProcessingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array, with slot 0 left for the root.
     * Nine ids plus the root give the count of 10 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProfileImage, 1);
        sViewsWithIds.put(R.id.tvUsername, 2);
        sViewsWithIds.put(R.id.ivExclusiveLivestreamIcon, 3);
        sViewsWithIds.put(R.id.ivLiveBackground, 4);
        sViewsWithIds.put(R.id.etLiveTag, 5);
        sViewsWithIds.put(R.id.ivClose, 6);
        sViewsWithIds.put(R.id.ivImageProcessing, 7);
        sViewsWithIds.put(R.id.tvMessageProcessing, 8);
        sViewsWithIds.put(R.id.tvGoToNextStream, 9);
    }
    private final ConstraintLayout mboundView0;

    public StreamViewProcessingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StreamViewProcessingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] 
        bindings) {
        // The casts follow the superclass parameter order, not slot order: etLiveTag from slot 5
        // comes first and ivProfileImage from slot 1 is sixth. Changing an entry in sViewsWithIds
        // means updating the matching index here, or the wrong view is passed or the cast throws.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (AppCompatImageView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 0 alone. Any nonzero value keeps
                // hasPendingBindings true until executeBindings resets the word to 0.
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
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so nothing is stored, and true is returned for every
        // id.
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
