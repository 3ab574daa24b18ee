/*
 * Builds the concrete binding for the discover home section item layout. mapBindings collects
 * fourteen views into an array, with slot 0 for the root ConstraintLayout and slots 1 to 13 from
 * sViewsWithIds. Each slot is then cast into the parent's constructor. The class holds no
 * variables or observed fields, so binding work is limited to setting and clearing a single dirty
 * flag under the object's lock.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class CustomViewDiscoverHomeSectionItemBindingImpl extends CustomViewDiscoverHomeSectionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Resource ids with underscores still feed the camel-case fields. user_image takes slot 6,
        // which the constructor casts to ImageView and passes as userImage; live_icon and
        // live_status likewise become liveIcon and liveStatus through slots 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.createContainer, 1);
        sViewsWithIds.put(R.id.create, 2);
        sViewsWithIds.put(R.id.createText, 3);
        sViewsWithIds.put(R.id.itemContainer, 4);
        sViewsWithIds.put(R.id.shapeableImageView, 5);
        sViewsWithIds.put(R.id.user_image, 6);
        sViewsWithIds.put(R.id.userName, 7);
        sViewsWithIds.put(R.id.clLiveAndWasLiveContainer, 8);
        sViewsWithIds.put(R.id.live_icon, 9);
        sViewsWithIds.put(R.id.live_status, 10);
        sViewsWithIds.put(R.id.viewersContainer, 11);
        sViewsWithIds.put(R.id.viewerIcon, 12);
        sViewsWithIds.put(R.id.viewerText, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomViewDiscoverHomeSectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen is the root slot plus the thirteen registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CustomViewDiscoverHomeSectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: clLiveAndWasLiveContainer
        // comes first from bindings[8], and viewersContainer comes last from bindings[11].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the one executeBindings pass, which only clears
        // the flag.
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
