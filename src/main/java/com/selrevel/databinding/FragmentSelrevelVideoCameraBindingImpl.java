/*
 * Implements the camera binding for a layout with no variables or expressions. The constructor
 * maps the root and the ten id-mapped views into eleven slots and hands them to the superclass.
 * executeBindings has nothing to push and only clears the dirty flag that invalidateAll set.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class FragmentSelrevelVideoCameraBindingImpl extends FragmentSelrevelVideoCameraBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is left for the
        // root, and the constructor reads the same indices, so a change here must be matched
        // there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top, 1);
        sViewsWithIds.put(R.id.guideline_bottom, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.card_view, 5);
        sViewsWithIds.put(R.id.viewFinder, 6);
        sViewsWithIds.put(R.id.camera_capture_button, 7);
        sViewsWithIds.put(R.id.camera_switch_camera, 8);
        sViewsWithIds.put(R.id.camera_switch_flash, 9);
        sViewsWithIds.put(R.id.video_duration, 10);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Only bit 0x1 is used, set by invalidateAll; it is the sole reason hasPendingBindings reports
     * true.
     */
    private long mDirtyFlags = -1L;

    public FragmentSelrevelVideoCameraBindingImpl(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentSelrevelVideoCameraBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // Slot order differs from argument order, as the id table assigns: btnCancel comes from
        // slot 3, guidelineTop from slot 1 and viewFinder from slot 6.
        super(bindings, root, 0
                , (TextView) bindingComponents[3]
                , (ImageView) bindingComponents[7]
                , (ImageView) bindingComponents[8]
                , (ImageView) bindingComponents[9]
                , (CardView) bindingComponents[5]
                , (Guideline) bindingComponents[2]
                , (Guideline) bindingComponents[1]
                , (TextView) bindingComponents[4]
                , (Chronometer) bindingComponents[10]
                , (PreviewView) bindingComponents[6]
        );
        this.mboundView0 = (ConstraintLayout) bindingComponents[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id and value without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,  int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
