/*
 * Builds a UserIxneNorInDiscoverItemBinding from the voice discover item layout and tracks a
 * pending-rebind flag. The public constructor lets mapBindings collect fourteen slots from the id
 * table below. The private constructor casts the slots and passes them to the superclass in its
 * parameter order, which differs from slot order. It then tags the container with a fixed string
 * and marks the binding dirty. From then on, invalidateAll, executeBindings and hasPendingBindings
 * share mDirtyFlags under the instance lock.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class UserIxneNorInDiscoverItemBindingImpl extends UserIxneNorInDiscoverItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 6 hold the image views and slots 7 to 13 hold the guidelines in numeric order.
     * Slot 0 has no entry here and is cast to the container.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static{
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.selrevel_audio_logo, 2);
        sViewsWithIds.put(R.id.selrevel_audio_tag, 3);
        sViewsWithIds.put(R.id.user_image_back, 4);
        sViewsWithIds.put(R.id.user_image_front, 5);
        sViewsWithIds.put(R.id.user_image_center, 6);
        sViewsWithIds.put(R.id.guideline30, 7);
        sViewsWithIds.put(R.id.guideline31, 8);
        sViewsWithIds.put(R.id.guideline32, 9);
        sViewsWithIds.put(R.id.guideline33, 10);
        sViewsWithIds.put(R.id.guideline34, 11);
        sViewsWithIds.put(R.id.guideline35, 12);
        sViewsWithIds.put(R.id.guideline36, 13);
    }

    private long mDirtyFlags = -1L;


    public UserIxneNorInDiscoverItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private UserIxneNorInDiscoverItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The images are not passed in slot order: userImageCenter comes from slot 6 and
        // userImageFront from slot 5, matching the id table's assignments.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (Guideline) bindings[7]
            , (Guideline) bindings[8]
            , (Guideline) bindings[9]
            , (Guideline) bindings[10]
            , (Guideline) bindings[11]
            , (Guideline) bindings[12]
            , (Guideline) bindings[13]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            );
        // Unlike the other item bindings shown, which clear the container's tag to null, this one
        // leaves the string tag "squared" on it, and any getTag call on the container returns that
        // string.
        this.container.setTag("squared");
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
