/*
 * Binds a camera layout and pushes no data into it. mapBindings gathers two Guidelines, two
 * TextViews, three ImageViews, a CardView, a PreviewView and a Chronometer into an eleven-slot
 * array. The constructor hands them to the CameraRecordBinding base and keeps the root
 * ConstraintLayout in mboundView0. No variable or observed field exists, so construction sets one
 * dirty bit and schedules a rebind, and executeBindings just clears it.
 */
package app.databinding;

import android.view.View;

public class CameraCaptureBinding extends CameraRecordBinding {

    /**
     * Slot numbers run 1 to 10 with slot 0 for the root, giving the array size 11 used below.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrevel.R.id.guideline_top, 1);
        sViewsWithIds.put(com.selrevel.R.id.guideline_bottom, 2);
        sViewsWithIds.put(com.selrevel.R.id.btn_cancel, 3);
        sViewsWithIds.put(com.selrevel.R.id.title, 4);
        sViewsWithIds.put(com.selrevel.R.id.card_view, 5);
        sViewsWithIds.put(com.selrevel.R.id.viewFinder, 6);
        sViewsWithIds.put(com.selrevel.R.id.camera_capture_button, 7);
        sViewsWithIds.put(com.selrevel.R.id.camera_switch_camera, 8);
        sViewsWithIds.put(com.selrevel.R.id.camera_switch_flash, 9);
        sViewsWithIds.put(com.selrevel.R.id.video_duration, 10);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CameraCaptureBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private CameraCaptureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Chronometer) bindings[10]
            , (androidx.camera.view.PreviewView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout set on the root so mapBindings could find it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the dataBinding key so lookups from the view
        // return this instance.
        root.setTag(com.selrevel.R.id.dataBinding, this);
        // Field initializers run when super(...) returns, so mDirtyFlags is already all ones here
        // and this call narrows it to 0x1.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for any id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
