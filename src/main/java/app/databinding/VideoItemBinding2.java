/*
 * Binds a video item layout without pushing any data into it. mapBindings gathers a
 * ConstraintLayout, a ShapeableImageView, an ImageView and four TextViews into an eight-slot
 * array, which the constructor passes to the ShapeableAvatarBinding base while keeping the root
 * ConstraintLayout in mboundView0. Construction sets dirty bit 0x1 and schedules a rebind, and
 * executeBindings only clears the bit.
 */
package app.databinding;

import android.view.View;

public class VideoItemBinding2 extends ShapeableAvatarBinding {

    /**
     * Ids fill slots 1 to 7, slot 0 being the root, so the array size is 8.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrevel.R.id.itemContainer, 1);
        sViewsWithIds.put(com.selrevel.R.id.shapeableImageView, 2);
        sViewsWithIds.put(com.selrevel.R.id.videoDuration, 3);
        sViewsWithIds.put(com.selrevel.R.id.user_image, 4);
        sViewsWithIds.put(com.selrevel.R.id.videoTitle, 5);
        sViewsWithIds.put(com.selrevel.R.id.userName, 6);
        sViewsWithIds.put(com.selrevel.R.id.videoAttributes, 7);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VideoItemBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private VideoItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the views in the order of slots 1, 2, 4, 6, 7, 3, 5, not in slot
        // order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Puts this binding on the root under the dataBinding key so it can be fetched from the
        // view.
        root.setTag(com.selrevel.R.id.dataBinding, this);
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
        boolean variableSet = true;
        // Any variable id is accepted and nothing is kept.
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
        // With nothing bound, resetting the flags ends the pass and makes hasPendingBindings
        // false.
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
