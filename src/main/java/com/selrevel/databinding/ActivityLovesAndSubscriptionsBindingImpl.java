/*
 * Binds the loves-and-subscriptions screen. It keeps two text views in step with two
 * LiveData<String> fields of a LovesAndSubsViewModel, and holds four more child views by id.
 * Setting the view model, or a change in either observed LiveData, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then copies and clears the flags under the object lock. It
 * re-reads and writes only the text whose bit is set.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.selrevel.R;

public class ActivityLovesAndSubscriptionsBindingImpl extends ActivityLovesAndSubscriptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slot indexes in the bindings array. Slots 0 to 2 (the root and the two amount
        // text views) have no entry here; the constructor reads them from the array and clears
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id_2.loves_img, 3);
        sViewsWithIds.put(R.id_2.subs_img, 4);
        sViewsWithIds.put(R.id_2.tab_layout, 5);
        sViewsWithIds.put(R.id_2.pager, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    public ActivityLovesAndSubscriptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, covering slots 0 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLovesAndSubscriptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observed fields: slot 0 is subscriptions and slot 1 is loves, the same ids used
        // in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            );
        this.lovesAmount.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subsAmount.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 alone is enough, because every mask in
                // executeBindings (0xf, 0xd, 0xe) includes it.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the view model's variable id, the same id sent to notifyPropertyChanged. Any other
        // id returns false and changes nothing.
        if (17 == variableId) {
            setViewModel((com.selrevel.refactor.lovesandsubscriptions.LovesAndSubsViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.selrevel.refactor.lovesandsubscriptions.LovesAndSubsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model re-reads both fields and
            // re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Any slot other than 0 or 1
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubscriptions((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoves((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptions(LiveData<String> ViewModelSubscriptions, int fieldId) {
        // field id 0 stands for every property
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is covered by 0xd but not by 0xe, so only the subscriptions text is
                    // rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoves(LiveData<String> ViewModelLoves, int fieldId) {
        // field id 0 stands for every property
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is covered only by 0xe, so only the loves text is rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubscriptionsValue = null;
        com.selrevel.refactor.lovesandsubscriptions.LovesAndSubsViewModel viewModel = mViewModel;
        java.lang.String viewModelLovesValue = null;
        LiveData<String> viewModelSubscriptions = null;
        LiveData<String> viewModelLoves = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd = 0x8|0x4|0x1. For example, if only loves changed, dirtyFlags is 0x2; 0x2 &
                // 0xd is 0, so subscriptions is skipped.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.subscriptions
                            viewModelSubscriptions = viewModel.subscriptions;
                        }
                        // Runs even when viewModel is null, passing null. Slot 0 then stops
                        // observing any LiveData from a previous view model.
                        updateLiveDataRegistration(0, viewModelSubscriptions);

                        if (viewModelSubscriptions != null) {
                            // read viewModel.subscriptions.getValue()
                            viewModelSubscriptionsValue = viewModelSubscriptions.getValue();
                        }
                }
                // 0xe = 0x8|0x4|0x2, the loves counterpart of the mask above.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loves
                            viewModelLoves = viewModel.loves;
                        }
                        updateLiveDataRegistration(1, viewModelLoves);

                        if (viewModelLoves != null) {
                            // read viewModel.loves.getValue()
                            viewModelLovesValue = viewModelLoves.getValue();
                        }
                }
        }
        // Uses the same mask as the read above, so text is set only when its value was computed.
        // With a null view model or null LiveData, null is passed to setText.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.lovesAmount, viewModelLovesValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.subsAmount, viewModelSubscriptionsValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.subscriptions
        flag 1 (0x2L): viewModel.loves
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
