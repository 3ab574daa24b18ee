/*
 * Concrete binding for the profile feed toolbar. A static table gives eight view ids the slots 1
 * to 8, mapBindings fills a 9-slot array, and the constructor hands each slot to
 * ProfileFeedToolbarBinding in its parameter order. A dirty-flag word is set to 0x1 by
 * invalidateAll and cleared by executeBindings; no view value is ever written.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ProfileFeedToolbarBindingImpl extends ProfileFeedToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the casts below, from container at 1 and text_title at 2
        // through text_love at 8. Slot 0 has no entry and is the one the constructor assigns to
        // selrevelToolbar.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.logo_constrain, 3);
        sViewsWithIds.put(R.id.text_subscribers, 4);
        sViewsWithIds.put(R.id.tool_bar_tab, 5);
        sViewsWithIds.put(R.id.tool_bar_love_container, 6);
        sViewsWithIds.put(R.id.tool_bar_love, 7);
        sViewsWithIds.put(R.id.text_love, 8);
    }

    private long mDirtyFlags = -1L;

    public ProfileFeedToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is one more than the highest slot in sViewsWithIds, covering indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProfileFeedToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the tag of the slot-0 view, selrevelToolbar, before the root is tagged and a
        // rebind is requested.
        this.selrevelToolbar.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing to 0 is the whole binding step; hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
