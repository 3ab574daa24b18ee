/*
 * Keeps the search EditText in two-way sync with viewModel.search and leaves every other view of
 * the layout unbound. mDirtyFlags is a bit mask: 0x1 means the observed search value changed, 0x2
 * means a new view model was set, and 0x4 means full invalidation. setViewModel and the
 * field-change callback set bits and request a rebind. executeBindings later takes and clears the
 * mask, copies the search value into the EditText, and installs the write-back listener only after
 * full invalidation. The mask is always read and written under the instance lock.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.q;

import com.selrevel.R;
import com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutViewModel;


public class ActivityRevenuePayoutBindingImpl extends ActivityRevenuePayoutBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots of the 17-entry bindings array. Slots 0 (the root container)
        // and 1 (search) are not listed here, and those two views have their tags cleared after
        // mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_constraint, 2);
        sViewsWithIds.put(R.id.revenue_title, 3);
        sViewsWithIds.put(R.id.search_constraint, 4);
        sViewsWithIds.put(R.id.search_icon_close, 5);
        sViewsWithIds.put(R.id.cancel_search, 6);
        sViewsWithIds.put(R.id.data_titles_constraint, 7);
        sViewsWithIds.put(R.id.data_title_id, 8);
        sViewsWithIds.put(R.id.data_title_date, 9);
        sViewsWithIds.put(R.id.data_title_payment, 10);
        sViewsWithIds.put(R.id.empty_state, 11);
        sViewsWithIds.put(R.id.empty_state_search, 12);
        sViewsWithIds.put(R.id.empty_state_title, 13);
        sViewsWithIds.put(R.id.empty_state_description, 14);
        sViewsWithIds.put(R.id.progressBar, 15);
        sViewsWithIds.put(R.id.recycler, 16);
    }
    // Writes the edited search text back into viewModel.search
    private InverseBindingListener searchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each edit of search. If there is no view model or its search is null, the
            // edited text is dropped.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityRevenuePayoutBindingImpl.this.search);
            RevenuePayoutViewModel viewModel = ActivityRevenuePayoutBindingImpl.this.mViewModel;
            if (viewModel != null) {
                q viewModelSearch = viewModel.search;
                if (viewModelSearch != null) {
                    viewModelSearch.m(callbackArg_0);
                }
            }
        }
    };
    /**
     * All bits start set, but the constructor's invalidateAll narrows the mask to 0x4 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityRevenuePayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRevenuePayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, index 0, for viewModel.search. Each
        // bindings index is cast to the type the parent constructor expects, so the indexes must
        // stay in step with sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.container.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone covers both the text refresh and the listener setup in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // 17 is the view model's variable id, the same id passed to notifyPropertyChanged; any
        // other id is reported as not set.
        if (17 == variableId) {
            setViewModel((com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: from 0 this leaves 0x2. The next pass then refreshes the text, because 0x2
            // & 0x7 is nonzero, but skips the listener step, because 0x2 & 0x4 is zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearch(((MutableLiveData<java.lang.String>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearch(MutableLiveData<java.lang.String> ViewModelSearch, int fieldId) {
        // Only field id 0 marks the search value dirty; any other id leaves the flags as they are
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked step means a change that arrives during
        // binding sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchGetValue = null;
        com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutViewModel viewModel = mViewModel;
        q viewModelSearch = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.search
                    viewModelSearch = viewModel.search;
                }
                // Slot 0 matches case 0 in onFieldChange. It is registered on every pass, so after
                // a model swap it follows the current model's search.
                updateLiveDataRegistration(0, viewModelSearch);


                if (viewModelSearch != null) {
                    // read viewModel.search's current value
                    viewModelSearchGetValue = (java.lang.String) viewModelSearch.d();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or a null search, null is passed here.
            TextViewBindingAdapter.setText(this.search, viewModelSearchGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when 0x4 is set, which invalidateAll does, so value changes and model
            // swaps do not reinstall the listener.
            TextViewBindingAdapter.setTextWatcher(this.search, null, null, null, searchandroidTextAttrChanged);
        }
    }
}
