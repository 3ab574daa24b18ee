/*
 * Wires the views of the subscription layout into FragmentSubscriptionBinding through an
 * id-to-slot table. Seventeen ids are numbered 1 to 17, and mapBindings fills an 18-entry array
 * from the root. Slot 0 is kept as the NestedScrollView root, and the other slots are cast into
 * the parent's fields. No variables are bound, so executeBindings only clears the dirty word that
 * invalidateAll set.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class FragmentSubscriptionBindingImpl extends FragmentSubscriptionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is a position in the array returned by mapBindings, read back by index in
        // the private constructor. Renumbering an id here means changing its cast there as well.
        sViewsWithIds.put(R.id.android_subs_container, 1);
        sViewsWithIds.put(R.id.subscriptions_placeholder, 2);
        sViewsWithIds.put(R.id.placeholder_image, 3);
        sViewsWithIds.put(R.id.placeholder_title, 4);
        sViewsWithIds.put(R.id.placeholder_description, 5);
        sViewsWithIds.put(R.id.android_group, 6);
        sViewsWithIds.put(R.id.android_icon, 7);
        sViewsWithIds.put(R.id.android_title, 8);
        sViewsWithIds.put(R.id.android_description, 9);
        sViewsWithIds.put(R.id.android_list, 10);
        sViewsWithIds.put(R.id.ios_group, 11);
        sViewsWithIds.put(R.id.ios_icon, 12);
        sViewsWithIds.put(R.id.ios_title, 13);
        sViewsWithIds.put(R.id.ios_description, 14);
        sViewsWithIds.put(R.id.ios_list, 15);
        sViewsWithIds.put(R.id.discover_content, 16);
        sViewsWithIds.put(R.id.discover_recycler, 17);
    }
    // views
    private final NestedScrollView mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is one more than the highest slot, 17 (discover_recycler), so the array holds slot 0
        // plus every entry above it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first parent parameter is androidDescription, so it takes bindings[9],
        // the slot given to R.id.android_description. The last, subscriptionsPlaceholder, takes
        // bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Slot 0 is absent from sViewsWithIds; it holds the NestedScrollView, kept here because
        // the parent has no field for it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit value 1 keeps hasPendingBindings true until executeBindings clears
                // it.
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
        // Returns true for every id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the word under the lock is all a rebind does, and it ends the pending state.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
