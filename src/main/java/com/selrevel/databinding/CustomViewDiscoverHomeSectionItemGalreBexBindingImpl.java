/*
 * Builds the concrete binding for the custom_view_discover_home_section_item_selrevel_plus layout.
 * mapBindings gathers eleven views into an array, slot 0 being the root ConstraintLayout and slots
 * 1 to 10 coming from sViewsWithIds. The private constructor then casts each slot into the
 * parent's constructor. With no variables and no observed fields, rebinding only sets and clears a
 * dirty flag under the object's lock.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class CustomViewDiscoverHomeSectionItemGalreBexBindingImpl extends CustomViewDiscoverHomeSectionItemGalreBexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order listed here, not field order. videoDuration takes slot 6
        // and is read back as bindings[6], but it is passed as the ninth constructor argument;
        // user_image takes slot 7 and becomes userImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.createContainer, 1);
        sViewsWithIds.put(R.id.create, 2);
        sViewsWithIds.put(R.id.createText, 3);
        sViewsWithIds.put(R.id.itemContainer, 4);
        sViewsWithIds.put(R.id.shapeableImageView, 5);
        sViewsWithIds.put(R.id.videoDuration, 6);
        sViewsWithIds.put(R.id.user_image, 7);
        sViewsWithIds.put(R.id.videoTitle, 8);
        sViewsWithIds.put(R.id.userName, 9);
        sViewsWithIds.put(R.id.videoAttributes, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomViewDiscoverHomeSectionItemGalreBexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the root slot plus the ten registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CustomViewDiscoverHomeSectionItemGalreBexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, e.g. slot 5 must be a
        // ShapeableImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once and only
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
            // Stays true until the first executeBindings after construction or after any
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and none is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
