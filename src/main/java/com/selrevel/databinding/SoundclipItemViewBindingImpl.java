/*
 * Concrete binding for the soundclip item. mapBindings fills an 8-slot array from the root view:
 * seven slots go to the superclass fields, and slot 0, the ConstraintLayout root, is kept in
 * mboundView0. There are no variables or observed fields, so a bind pass only clears mDirtyFlags.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class SoundclipItemViewBindingImpl extends SoundclipItemViewBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.soundclip_card_view, 1);
        sViewsWithIds.put(R.id.soundclip_cover, 2);
        sViewsWithIds.put(R.id.soundclip_progress, 3);
        sViewsWithIds.put(R.id.soundclip_play, 4);
        sViewsWithIds.put(R.id.soundclip_title, 5);
        sViewsWithIds.put(R.id.soundclip_artist, 6);
        sViewsWithIds.put(R.id.soundclip_add, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SoundclipItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SoundclipItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order, not ascending order: soundclipAdd is slot 7
        // and soundclipArtist is slot 6. Adding a view therefore means updating this table, the
        // array size and these casts together.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every variableId and stores nothing.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
