/*
 * Binds layout fragment_discover_tab_content and links the search EditText two-way with
 * viewModel.searchInput. setViewModel, invalidateAll and the field-change callback each set bits
 * in mDirtyFlags under the object's lock, then request a rebind. executeBindings takes and clears
 * the flags in one locked step, then writes the current searchInput value into search. When bit
 * 0x4 is set, it also installs a text watcher whose listener carries user edits back to the model.
 * The two directions together keep the EditText and searchInput in step.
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
import com.selrevel.refactor.discover.discoverfeed.DiscoverFeedViewModel;

public class FragmentDiscoverTabContentBindingImpl extends FragmentDiscoverTabContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; slots 2 to 13 match the casts in the private
     * constructor, while container and search (slots 0 and 1) have no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.search_txt_container, 4);
        sViewsWithIds.put(R.id.search_container, 5);
        sViewsWithIds.put(R.id.filters_container, 6);
        sViewsWithIds.put(R.id.filter_container, 7);
        sViewsWithIds.put(R.id.search_clicked_container, 8);
        sViewsWithIds.put(R.id.tablayout_search, 9);
        sViewsWithIds.put(R.id.tabitem_top, 10);
        sViewsWithIds.put(R.id.tabitem_users, 11);
        sViewsWithIds.put(R.id.tabitem_tags, 12);
        sViewsWithIds.put(R.id.viewpager_search, 13);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener searchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited search text back into viewModel.searchInput
            java.lang.String textString = TextViewBindingAdapter.getTextString(search);
            DiscoverFeedViewModel viewModel = mViewModel;
            if (viewModel != null) {
                q viewModelSearchInput = viewModel.searchInput;
                if (viewModelSearchInput != null) {
                    viewModelSearchInput.m(textString);
                }
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): viewModel.searchInput
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentDiscoverTabContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the slot count, indices 0 to 13, matching the highest index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDiscoverTabContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: only slot 0, viewModel.searchInput, is observed, which is
        // why onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.tabs.TabItem) bindings[12]
            , (com.google.android.material.tabs.TabItem) bindings[10]
            , (com.google.android.material.tabs.TabItem) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            );
        this.container.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and requests a rebind, so the first executeBindings both fills the text and
        // installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, because every branch in
                // executeBindings tests a mask that includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that every writer of mDirtyFlags uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 17 is the viewModel variable id, the same value setViewModel passes to
        // notifyPropertyChanged; any other id returns false and changes nothing, and a variable
        // that is not a DiscoverFeedViewModel throws ClassCastException.
        if (17 == variableId) {
            setViewModel((DiscoverFeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DiscoverFeedViewModel ViewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchInput((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchInput(MutableLiveData<String> ViewModelSearchInput, int fieldId) {
        // Only fieldId 0 marks searchInput dirty and returns true; any other fieldId returns false
        // and sets no bit.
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
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives while binding
            // runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        q viewModelSearchInput = null;
        DiscoverFeedViewModel viewModel = mViewModel;
        java.lang.String viewModelSearchInputValue = null;

        // 0x7 covers all three bits, so a new model, a new searchInput value or a full invalidate
        // all reread searchInput.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchInput
                    viewModelSearchInput = viewModel.searchInput;
                }
                // Runs even when viewModelSearchInput is null, so slot 0 is always given the
                // searchInput of the current model, or null when there is none.
                updateLiveDataRegistration(0, viewModelSearchInput);


                if (viewModelSearchInput != null) {
                    // read viewModel.searchInput.getValue()
                    viewModelSearchInputValue = (java.lang.String) viewModelSearchInput.d();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When the model or its searchInput is null, null is passed as the text.
            TextViewBindingAdapter.setText(this.search, viewModelSearchInputValue);
        }
        // Example: setViewModel sets only 0x2, so the text is refreshed but this branch is
        // skipped; only invalidateAll's 0x4 reinstalls the watcher.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.search, null, null, null, searchandroidTextAttrChanged);
        }
    }
}
