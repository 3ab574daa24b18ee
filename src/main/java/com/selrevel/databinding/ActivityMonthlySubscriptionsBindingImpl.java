/*
 * Builds the monthly subscriptions binding. It maps twenty views by id into a 21-slot array, with
 * the root in slot 0, and passes them to the base constructor in that constructor's parameter
 * order. The layout has no variables or observed fields. The dirty flag only records whether the
 * first pass has run, and executeBindings changes no view.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ActivityMonthlySubscriptionsBindingImpl extends ActivityMonthlySubscriptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbers are array slots, not the base constructor's parameter order. For example,
        // guideline_ver_ is slot 7 but fills the fourth view parameter, guidelineVer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id_2.scrollView2, 1);
        sViewsWithIds.put(R.id_2.root_container, 2);
        sViewsWithIds.put(R.id_2.guideline_hor_5, 3);
        sViewsWithIds.put(R.id_2.guideline_ver_15, 4);
        sViewsWithIds.put(R.id_2.guideline_ver_50, 5);
        sViewsWithIds.put(R.id_2.guideline_ver_85, 6);
        sViewsWithIds.put(R.id_2.guideline_ver_, 7);
        sViewsWithIds.put(R.id_2.connection_info_container, 8);
        sViewsWithIds.put(R.id_2.imageView2, 9);
        sViewsWithIds.put(R.id_2.imageView3, 10);
        sViewsWithIds.put(R.id_2.subscriptions_qty, 11);
        sViewsWithIds.put(R.id_2.loves_qty, 12);
        sViewsWithIds.put(R.id_2.how_get_paid, 13);
        sViewsWithIds.put(R.id_2.message, 14);
        sViewsWithIds.put(R.id_2.you_current_plan, 15);
        sViewsWithIds.put(R.id_2.subscription_purchase_container, 16);
        sViewsWithIds.put(R.id_2.you_current_plan10, 17);
        sViewsWithIds.put(R.id_2.textView34, 18);
        sViewsWithIds.put(R.id_2.love_purchase_container, 19);
        sViewsWithIds.put(R.id_2.textView45, 20);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityMonthlySubscriptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root in slot 0 plus the twenty id entries in slots 1 to 20. Adding an entry
        // means growing this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMonthlySubscriptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observed fields. The slots after it follow the base parameter order:
        // connectionInfoContainer gets slot 8, container gets slot 0, and so on.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        // Only the root is read without an id entry, and only its tag is cleared.
        this.container.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests the first pass, which only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has.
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

    /**
     * Keeps nothing and reports every variable id as set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever reported.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
