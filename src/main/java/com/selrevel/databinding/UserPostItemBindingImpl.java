/*
 * Locates the root and four image views of the user post item layout and tracks a dirty flag for
 * pending rebinds. mapBindings fills a five-slot array from sViewsWithIds, and the private
 * constructor reorders those slots to match the superclass parameters. The root, which the
 * superclass does not expose, is kept in mboundView0 and tagged before invalidateAll requests the
 * first rebind.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class UserPostItemBindingImpl extends UserPostItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.selrevel_logo, 2);
        sViewsWithIds.put(R.id.video_indicator, 3);
        sViewsWithIds.put(R.id.user_image, 4);
    }
    // views
    private final ConstraintLayout mboundView0;

    public UserPostItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, then image, logo, video_indicator and user_image at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserPostItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is logo, image, userImage, videoIndicator. That gives slots 2, 1, 4 and
        // 3, and reordering either side would assign the wrong ImageView to each field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once mapping is complete, the root gets the literal tag "squared".
        this.mboundView0.setTag("squared");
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The binding writes nothing to its views, so resetting the flag completes the update.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields given to the superclass, there is never a field change to report.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
