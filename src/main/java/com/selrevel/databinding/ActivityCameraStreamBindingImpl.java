/*
 * Concrete camera-stream binding: it resolves eleven id'd views into slots 1 to 11, plus the root
 * ConstraintLayout in slot 0, and passes them to the parent in field order. A dirty mask is set by
 * invalidateAll and cleared by executeBindings. With no variables and no observed fields,
 * execution only resets the mask.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ActivityCameraStreamBindingImpl extends ActivityCameraStreamBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no includes; each slot below is a plain view, and the root takes slot 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_bottom, 1);
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.viewFinder, 3);
        sViewsWithIds.put(R.id.camera_close, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.spLivestreamSelector, 6);
        sViewsWithIds.put(R.id.go_live, 7);
        sViewsWithIds.put(R.id.tvLiveText, 8);
        sViewsWithIds.put(R.id.ivLiveIcon, 9);
        sViewsWithIds.put(R.id.tvLivestreamExclusiveMessage, 10);
        sViewsWithIds.put(R.id.camera_switch_camera, 11);
    }
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityCameraStreamBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root plus eleven ids, so indexes run from 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCameraStreamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slots are read out of
        // sequence: bindings[4], camera_close, comes first and bindings[3], viewFinder, last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.camera.view.PreviewView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag 0x1; hasPendingBindings reads any nonzero value as pending.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields, so no id ever matches and changes are never recorded.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets under the same lock invalidateAll takes, so the two never interleave on the
            // mask.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
