/*
 * Fills the exclusive-stream binding's sixteen view fields from the inflated root and keeps a
 * dirty flag for rebinding. The public constructor collects 17 view slots. The private constructor
 * casts them into the parent in parameter order, keeps slot 0 as the root ConstraintLayout, clears
 * its tag, registers the root and invalidates. Nothing is bound to variables, so executing
 * bindings only clears the flag.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class StreamViewExclusiveBindingImpl extends StreamViewExclusiveBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps sixteen view ids to slots 1 to 16. With slot 0 reserved for the root, this gives the
     * count of 17 below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 1);
        sViewsWithIds.put(R.id.ivProfileImage, 2);
        sViewsWithIds.put(R.id.tvUsername, 3);
        sViewsWithIds.put(R.id.ivExclusiveLivestreamIcon, 4);
        sViewsWithIds.put(R.id.ivLiveBackground, 5);
        sViewsWithIds.put(R.id.etLiveTag, 6);
        sViewsWithIds.put(R.id.ivClose, 7);
        sViewsWithIds.put(R.id.clUnlockButton, 8);
        sViewsWithIds.put(R.id.love_icon_unlock, 9);
        sViewsWithIds.put(R.id.unlock_text, 10);
        sViewsWithIds.put(R.id.clSubscribeButton, 11);
        sViewsWithIds.put(R.id.subscribe_unlock, 12);
        sViewsWithIds.put(R.id.subscribe_unlock_text, 13);
        sViewsWithIds.put(R.id.clTitleAndDescriptionContainer, 14);
        sViewsWithIds.put(R.id.title_separator, 15);
        sViewsWithIds.put(R.id.tvTitle, 16);
    }
    /**
     * Holds the root layout from slot 0, since the parent declares no field for it.
     */
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public StreamViewExclusiveBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private StreamViewExclusiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects fields alphabetically, so slots are picked by id. For example,
        // clSubscribeButton is slot 11 but is passed first, and ivBackground is slot 1 but is
        // passed fifth. Adding a view means updating the map, the count and this list together.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag, then registers the root before invalidating.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor finishes by requesting its first rebind, so the binding starts with
        // pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with the reads in hasPendingBindings and the reset
        // in executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is accepted and reported as set, but no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this pass does, because the layout has no binding
            // expressions.
            mDirtyFlags = 0;
        }
    }
}
