/*
 * Concrete row binding that copies an ActionSheetItem's icon, text and optional color onto the
 * row. setItem stores the item, raises dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets 0x2. executeBindings applies the item when either bit is set. It tints the icon and colors
 * the title only when colorResId is non-null. The id table is null, and the root ConstraintLayout
 * from slot 0 is kept in mboundView0.
 */
package com.selrevel.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import unnamed.ActionSheetItem;
import unnamed.ColorResolver;
import unnamed.ViewTintHelper;

public class ActionSheetItemBindingImpl extends ActionSheetItemBinding  {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: item changed, 0x2: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Used only in the constructor, to clear the root's tag.
     */
    private final ConstraintLayout mboundView0;
    // Icon tint and title colors as inflated, restored for items without a color.
    private final ColorStateList mDefaultIconTint;
    private final ColorStateList mDefaultTitleColors;

    public ActionSheetItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActionSheetItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon and slot 2 the title. Slot 0, the root, is cast separately below.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.mDefaultIconTint = ImageViewCompat.getImageTintList(this.ivIcon);
        this.mDefaultTitleColors = this.tvTitle.getTextColors();
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 7 is accepted and passed to setItem. Other ids return false and leave mItem
        // unchanged.
        if (7 == variableId) {
            setItem((ActionSheetItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ActionSheetItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs rather than assigns, so a pending full rebind (0x2) is kept alongside the item
            // bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null item these stay at 0 for the icon and text resources and null for the color.
        int itemIconResId = 0;
        java.lang.Integer itemColorResId = null;
        ActionSheetItem item = mItem;
        int itemTextResId = 0;

        // 0x3 covers both bits. For example, after setItem alone the flags are 0x1, and 0x1 & 0x3
        // = 0x1 is nonzero, so all three properties are reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemIconResId = item.iconResId;
                itemColorResId = item.colorResId;
                itemTextResId = item.textResId;
            }
            this.ivIcon.setImageResource(itemIconResId);
            // icon and title are only tinted when the item has a color
            if (itemColorResId != null) {
                // When colorResId is null, the tint and text color captured at construction are
                // restored instead.
                Context iconContext = this.ivIcon.getContext();
                ViewTintHelper.setImageTintList(this.ivIcon,
                        ColorStateList.valueOf(ColorResolver.getColor(iconContext, itemColorResId)));
            }
            else {
                ImageViewCompat.setImageTintList(this.ivIcon, mDefaultIconTint);
            }
            this.tvTitle.setText(itemTextResId);
            if (itemColorResId != null) {
                Context titleContext = this.tvTitle.getContext();
                // Unboxes the Integer already checked non-null just above.
                this.tvTitle.setTextColor(ColorResolver.getColor(titleContext, itemColorResId.intValue()));
            }
            else {
                this.tvTitle.setTextColor(mDefaultTitleColors);
            }
        }
    }
}
