/*
 * Locates the root, image and video indicator of the misabex discover item layout and tracks
 * whether a rebind is pending. mapBindings fills three slots guided by sViewsWithIds. The
 * superclass receives slots 1 and 2, and the root is kept here because the superclass has no field
 * for it. invalidateAll closes construction by marking the binding dirty and requesting a rebind.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class UserMisabexInDiscoverItemBindingImpl extends UserMisabexInDiscoverItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.video_indicator, 2);
    }
    // views
    private final ConstraintLayout mboundView0;

    public UserMisabexInDiscoverItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, image at 1 and video_indicator at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserMisabexInDiscoverItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // The root is held locally in mboundView0, and the next line gives it the literal tag
        // "vertical" once mapping has finished.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag("vertical");
        setRootTag(root);
        // This call stays after all assignments so the requested rebind never runs against unset
        // fields.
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
            // Clearing the flag is the whole update; nothing in the layout is written.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
