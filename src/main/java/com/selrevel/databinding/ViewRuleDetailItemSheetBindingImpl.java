/*
 * Copies a RuleDetailItem's title and description into two text views and hides the description
 * view when the description is an empty string. setItem, directly or through setVariable, stores
 * the item, sets a dirty bit and requests a rebind; executeBindings later takes a snapshot of the
 * flags under a lock, clears them, and applies the values outside the lock. mDirtyFlags is the
 * state all of these share, guarded by synchronizing on this.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrevel.R;

public class ViewRuleDetailItemSheetBindingImpl extends ViewRuleDetailItemSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only vImage is listed, in slot 3; slot 0 is the root ConstraintLayout and slots 1 and 2
        // go to the title and description views, so the array has length 4.
        sViewsWithIds.put(R.id.vImage, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewRuleDetailItemSheetBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the views before the chained constructor runs, since super needs them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewRuleDetailItemSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the description and slot 1 the title, matching the parent's parameter order
        // tvDescription, tvTitle, vImage.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags of the root and both text views are cleared before setRootTag tags the root.
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the general invalidate bit; executeBindings treats it like a changed
                // item through the mask 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the item variable
        if (7 == variableId) {
            // The cast throws ClassCastException if a non-null value of another type arrives for
            // id 7.
            setItem((unnamed.RuleDetailItem) variable);
        }
        else {
            // Any other id is not handled and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable unnamed.RuleDetailItem Item) {
        // Stored outside the lock; only the flag update is synchronized.
        this.mItem = Item;
        synchronized(this) {
            // ORs in bit 0x1, keeping any pending invalidate bit, e.g. 0x2 after construction
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 7, the item id, before scheduling the rebind.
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
            // Takes the snapshot and clears in one locked step, so a setItem arriving during the
            // bind sets fresh bits that lead to a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        // Read once into a local so title and description come from the same item.
        unnamed.RuleDetailItem item = mItem;
        java.lang.String itemDescription = null;
        boolean itemDescriptionEmpty = false;
        int tvDescriptionVisibility = 0;

        // Runs when either the item changed or a full invalidate is pending.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                    // read item.description
                    itemDescription = item.description;
                }

                // A null description, including one from a null item, leaves itemDescriptionEmpty
                // false, so the description view stays VISIBLE; only a non-null empty string hides
                // it, e.g. "" gives GONE while "Be kind" or null gives VISIBLE.
                if (itemDescription != null) {
                    // read item.description is empty
                    itemDescriptionEmpty = android.text.TextUtils.isEmpty(itemDescription);
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemDescriptionEmpty) {
                            dirtyFlags |= 0x4L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read item.description is empty ? View.GONE : View.VISIBLE
                tvDescriptionVisibility = ((itemDescriptionEmpty) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts and the visibility are applied together through TextViewBindingAdapter.setText and setVisibility
            // whenever bit 0x1 or 0x2 was set; with a null item the texts passed are null.
            TextViewBindingAdapter.setText(this.tvDescription, itemDescription);
            this.tvDescription.setVisibility(tvDescriptionVisibility);
            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.description is empty
        flag 3 (0x8L): item.description is not empty
    flag mapping end*/
}
