/*
 * Binds the love-interactions fragment layout. The public constructor collects nine id'd views
 * plus the root into an array through mapBindings, and the private constructor hands that array,
 * slot by slot, to the FragmentLoveInteractionsBinding constructor. The class stores no variables
 * and observes no fields, so its dirty flag only records that a rebind was asked for.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class FragmentLoveInteractionsBindingImpl extends FragmentLoveInteractionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to a slot in the bindings array. Slot 0 is left for the root
        // ConstraintLayout, so nine ids need ten slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.post_interactions_toolbar, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.postInteraction, 3);
        sViewsWithIds.put(R.id.viewLineDivider, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.tabViews, 6);
        sViewsWithIds.put(R.id.tabLikes, 7);
        sViewsWithIds.put(R.id.tabLoves, 8);
        sViewsWithIds.put(R.id.pager, 9);
    }
    /**
     * Starting at -1L, with every bit set, keeps hasPendingBindings true until invalidateAll
     * narrows the flag to 0x1L.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentLoveInteractionsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 must be one more than the highest slot. For example, R.id.pager takes slot 9, the
        // last index of a ten-element array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoveInteractionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: nothing here is observed, which is why onFieldChange
        // always returns false. Arguments follow the base constructor's order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.google.android.material.tabs.TabItem) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[8]
            , (com.google.android.material.tabs.TabItem) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Nothing is bound, so executing only clears the flag, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
