/*
 * Shows two count strings from a LovesAndSubsViewModel above a tab layout and pager, and refreshes
 * each text when its LiveData changes. setViewModel or invalidateAll sets a dirty bit and requests
 * a rebind. onFieldChange sets the bit for whichever observed LiveData fired. executeBindings then
 * reads the dirty bits once, re-registers the LiveData it needs and writes only the affected
 * texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.selrevel.R;
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubsViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds a LovesAndSubsViewModel. lovesCountText feeds emptyText, and subscriptionCountText feeds
 * countText.
 */
public class LovesAndSubsBinding2 extends LovesAndSubsBinding {

    /**
     * Slots 0 to 2 are absent because the root, emptyText and countText are found by their tags.
     * Indices must stay below the 7 slots passed to mapBindings.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.loves_img, 3);
        viewIdToIndex.put(R.id.subs_img, 4);
        viewIdToIndex.put(R.id.tab_layout, 5);
        viewIdToIndex.put(R.id.pager, 6);
    }
    // views
    public final ConstraintLayout mboundView0;

    public LovesAndSubsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdToIndex));
    }
    private LovesAndSubsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two local observer slots that executeBindings registers: 0 for
        // subscriptionCountText and 1 for lovesCountText. The views follow in the parent's
        // parameter order, so, for example, the pager's slot 6 is passed third.
        super(bindingComponent, root, 2, (TextView) bindings[1], (ImageView) bindings[3],
                (ViewPager2) bindings[6], (TextView) bindings[2],
                (ImageView) bindings[4], (TabLayout) bindings[5]);
        // emptyText and countText are parent fields filled by the call above, so they are usable
        // here. Clearing their tags removes the markers used to find them.
        this.emptyText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countText.setTag(null);
        // The R.id.dataBinding tag maps the root view back to this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's call here marks the first pass, which turns on both masks used
                // in executeBindings.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 17 is accepted, and it is the same id that setViewModel announces through
        // notifyPropertyChanged. Any other id returns false.
        if (17 == variableId) {
            setViewModel((LovesAndSubsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(LovesAndSubsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both 0xd and 0xe, so a new view model re-reads and re-registers both
            // LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 and 1 are the registration slots passed to updateLiveDataRegistration. Any other slot
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubscriptionCountText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelLovesCountText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionCountText(androidx.lifecycle.MutableLiveData ViewModelSubscriptionCountText, int fieldId) {
        // Only fieldId 0, which means a whole-value change, sets 0x1. Returning true lets the base
        // class schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLovesCountText(androidx.lifecycle.MutableLiveData ViewModelLovesCountText, int fieldId) {
        // The same rule applies to the loves text, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits are 0x1 subscriptionCountText, 0x2 lovesCountText, 0x4 view model and 0x8
     * invalidateAll. For example, a lovesCountText change sets 0x2. 0x2 & 0xd is 0, so countText is
     * left alone and only emptyText is refreshed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under one lock, so changes made during this pass
            // leave bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLovesCountTextGet = null;
        LiveData viewModelLovesCountText = null;
        java.lang.String viewModelSubscriptionCountTextGet = null;
        LiveData viewModelSubscriptionCountText = null;
        LovesAndSubsViewModel viewModel = this.mViewModel;

        // 0xf covers all four bits, and the inner masks then choose which LiveData to read.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {



                // read viewModel.subscriptionCountText
                    if (viewModel != null) {
                        viewModelSubscriptionCountText = viewModel.getSubscriptionCountText();
                    }
                    // This is called even when the view model is null. Registering null drops the
                    // observer on the previous LiveData, and the text below is then set to null.
                    updateLiveDataRegistration(0, viewModelSubscriptionCountText);


                    if (viewModelSubscriptionCountText != null) {
                        // read viewModel.subscriptionCountText.getValue()
                        viewModelSubscriptionCountTextGet = (java.lang.String) viewModelSubscriptionCountText.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {



                // read viewModel.lovesCountText
                    if (viewModel != null) {
                        viewModelLovesCountText = viewModel.getLovesCountText();
                    }
                    updateLiveDataRegistration(1, viewModelLovesCountText);


                    if (viewModelLovesCountText != null) {
                        // read viewModel.lovesCountText.getValue()
                        viewModelLovesCountTextGet = (java.lang.String) viewModelLovesCountText.getValue();
                    }
            }
        }
        // The write checks reuse the read masks, so a text is only set in a pass that also fetched
        // its value.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, viewModelLovesCountTextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.countText, viewModelSubscriptionCountTextGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
