/*
 * Builds the reactions bottom sheet binding by mapping the inflated tree into nine slots. The
 * slots are passed to the abstract class in its alphabetical field order. No variables are bound,
 * so the dirty mask only flips between 0x1 after invalidateAll and 0 after executeBindings.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ReactionsBottomSheetBindingImpl extends ReactionsBottomSheetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids fill slots 1 to 8 and slot 0 holds the root, so mapBindings is asked for 9
     * entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iconTop, 1);
        sViewsWithIds.put(R.id.skin_tone_container, 2);
        sViewsWithIds.put(R.id.skin_tones, 3);
        sViewsWithIds.put(R.id.emoji_skin_tone, 4);
        sViewsWithIds.put(R.id.title_skin_tone, 5);
        sViewsWithIds.put(R.id.emojis, 6);
        sViewsWithIds.put(R.id.sticker, 7);
        sViewsWithIds.put(R.id.change_avatar, 8);
    }

    private long mDirtyFlags = -1L;

    public ReactionsBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Adding an id means extending the table above and raising this count to the new highest
        // slot plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ReactionsBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the superclass. For example, changeAvatar comes first in
        // its list but sits in slot 8, and the root from slot 0 goes fifth as
        // moderatorOptionsBottomSheetContainer.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.moderatorOptionsBottomSheetContainer.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x1 and requests a rebind, which leaves a pending binding until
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
        // The layout has no variables, so every id is accepted and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the mask, which makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
