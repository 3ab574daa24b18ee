/*
 * Concrete binding for revenue_filter_sheet that collects the sheet's views into an array through
 * mapBindings and hands them to the abstract parent in alphabetical parameter order. No variables
 * or observed fields exist, so one dirty-flag long only records whether a rebind is pending. The
 * constructor ends with invalidateAll, which marks the binding dirty and requests a rebind.
 * executeBindings only clears the flag, because the binding has no values to push into the views.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class RevenueFilterSheetBindingImpl extends RevenueFilterSheetBinding  {

    /**
     * Null because the sheet includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order from 1 to 23, with slot 0 reserved for the root; adding a view
        // needs a new slot here and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_by_title, 1);
        sViewsWithIds.put(R.id.reset, 2);
        sViewsWithIds.put(R.id.separator, 3);
        sViewsWithIds.put(R.id.period_title, 4);
        sViewsWithIds.put(R.id.period_constraint, 5);
        sViewsWithIds.put(R.id.period_today, 6);
        sViewsWithIds.put(R.id.period_week, 7);
        sViewsWithIds.put(R.id.period_month, 8);
        sViewsWithIds.put(R.id.period_quarter, 9);
        sViewsWithIds.put(R.id.period_year, 10);
        sViewsWithIds.put(R.id.period_all, 11);
        sViewsWithIds.put(R.id.content_type_title, 12);
        sViewsWithIds.put(R.id.content_type_constraint, 13);
        sViewsWithIds.put(R.id.content_chatroom, 14);
        sViewsWithIds.put(R.id.content_misabex, 15);
        sViewsWithIds.put(R.id.content_audio, 16);
        sViewsWithIds.put(R.id.content_plus, 17);
        sViewsWithIds.put(R.id.content_posts, 18);
        sViewsWithIds.put(R.id.content_stories, 19);
        sViewsWithIds.put(R.id.content_live, 20);
        sViewsWithIds.put(R.id.content_dm, 21);
        sViewsWithIds.put(R.id.apply, 22);
        sViewsWithIds.put(R.id.apply_text, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RevenueFilterSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one root slot plus the 23 mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private RevenueFilterSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts translate layout slots into the parent's alphabetical order. For example,
        // apply takes slot 22 and applyText slot 23, while contentAudio, third in the parameter
        // list, takes slot 16. A wrong index causes a ClassCastException or silently puts a view
        // in the wrong field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.selrevel.utils.customviews.CustomPayoutFilterButton) bindings[16]
            , (com.selrevel.utils.customviews.CustomPayoutFilterButton) bindings[14]
            , (com.selrevel.utils.customviews.CustomPayoutFilterButton) bindings[21]
            , (com.selrevel.utils.customviews.CustomPayoutFilterButton) bindings[15]
            , (com.selrevel.utils.customviews.CustomPayoutFilterButton) bindings[20]
            , (com.selrevel.utils.customviews.CustomPayoutFilterButton) bindings[17]
            , (com.selrevel.utils.customviews.CustomPayoutFilterButton) bindings[18]
            , (com.selrevel.utils.customviews.CustomPayoutFilterButton) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (com.selrevel.utils.customviews.CustomPayoutFilterButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.selrevel.utils.customviews.CustomPayoutFilterButton) bindings[8]
            , (com.selrevel.utils.customviews.CustomPayoutFilterButton) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.selrevel.utils.customviews.CustomPayoutFilterButton) bindings[6]
            , (com.selrevel.utils.customviews.CustomPayoutFilterButton) bindings[7]
            , (com.selrevel.utils.customviews.CustomPayoutFilterButton) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // The root comes from slot 0, which sViewsWithIds never assigns.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must run after all fields are set, because it requests a rebind.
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
        // Accepts any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing to observe, so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the dirty flag, which ends the pending state reported by
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
