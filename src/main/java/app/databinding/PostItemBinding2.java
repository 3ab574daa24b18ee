/*
 * Binds a user row layout without pushing any data into it. mapBindings gathers the root
 * ConstraintLayout, two TextViews, two ImageViews and an AppCompatImageButton, and the constructor
 * passes them to the UserRowBinding base. Construction sets dirty bit 0x1 and schedules a rebind;
 * executeBindings clears it without touching the views.
 */
package app.databinding;

import android.view.View;

public class PostItemBinding2 extends UserRowBinding {

    /**
     * Ids map to slots 1 to 5 after the root at slot 0, so the array has 6 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrevel.R.id.user_image, 1);
        sViewsWithIds.put(com.selrevel.R.id.post_username, 2);
        sViewsWithIds.put(com.selrevel.R.id.post_verified_or_investor_image, 3);
        sViewsWithIds.put(com.selrevel.R.id.tvLocation, 4);
        sViewsWithIds.put(com.selrevel.R.id.textViewOptions, 5);
    }

    public PostItemBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PostItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Keeps this binding on the root under the dataBinding key so it can be fetched from the
        // view later.
        root.setTag(com.selrevel.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, so hasPendingBindings is true until the
                // scheduled pass runs.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no local field id has a case, and every change returns false.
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
