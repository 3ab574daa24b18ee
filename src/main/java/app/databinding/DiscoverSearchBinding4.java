/*
 * Two-way binds the search EditText to the view model's searchInput LiveData. executeBindings
 * reads the LiveData, observes it as local field 0 and writes its value into the EditText. The
 * mSearchTextAttrChanged listener, attached as a text watcher, writes typed text back with
 * setValue. Bit 0x1 comes from a LiveData change through onFieldChange, 0x2 from setViewModel and
 * 0x4 from invalidateAll, and each one leads to a rebind.
 */
package app.databinding;

import android.view.View;

public class DiscoverSearchBinding4 extends DiscoverBinding2 {

    /**
     * Slot 1 has no entry because the EditText in that slot carries a binding expression, so
     * mapBindings finds it by its tag rather than its id.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrevel.R.id.search_txt_container, 2);
        sViewsWithIds.put(com.selrevel.R.id.search_close, 3);
        sViewsWithIds.put(com.selrevel.R.id.cancel, 4);
        sViewsWithIds.put(com.selrevel.R.id.discoverHomeContentFragmentContainer, 5);
        sViewsWithIds.put(com.selrevel.R.id.discoverTabContentFragmentContainer, 6);
        sViewsWithIds.put(com.selrevel.R.id.guideline_horizontal, 7);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener mSearchTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchInput.value
            //         is viewModel.searchInput.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // viewModel.searchInput
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchInput != null
            boolean viewModelSearchInputJavaLangObjectNull = false;
            // viewModel
            com.selrevel.refactor.discover.discoverfeed.DiscoverViewModel viewModel = DiscoverSearchBinding4.this.viewModel;

            // With no view model, or below with no searchInput LiveData, the edit is dropped and
            // nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchInput = viewModel.getSearchInput();

                viewModelSearchInputJavaLangObjectNull = (viewModelSearchInput) != (null);
                if (viewModelSearchInputJavaLangObjectNull) {




                    // MutableLiveData.setValue must be called on the main thread; the new value
                    // returns through onFieldChange and triggers a rebind, where setText skips
                    // text that already matches.
                    viewModelSearchInput.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public DiscoverSearchBinding4(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DiscoverSearchBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which executeBindings fills with
        // viewModel.searchInput.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchInput.setTag(null);
        root.setTag(com.selrevel.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit only this method sets, and it is the one that makes
                // executeBindings attach the text watcher.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.selrevel.refactor.discover.discoverfeed.DiscoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.selrevel.refactor.discover.discoverfeed.DiscoverViewModel ViewModel) {
        // The field is written before the flag so the pass scheduled below reads the new model;
        // bit 0x2 makes it reread searchInput, and notifyPropertyChanged(17) tells property
        // callbacks on this binding.
        this.viewModel = ViewModel;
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
                return onChangeViewModelSearchInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchInput, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what the LiveData listener reports for a value change; setting 0x1 and
            // returning true makes the base schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during the pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchInputValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchInput = null;
        com.selrevel.refactor.discover.discoverfeed.DiscoverViewModel viewModel = this.viewModel;

        // Any of the three bits rereads the LiveData; for example, after setViewModel the flags
        // are 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchInput
                    viewModelSearchInput = viewModel.getSearchInput();
                }
                // Moves the observer for local field 0 to the current LiveData, or drops it when
                // the model or the LiveData is null; the LiveData is watched through the lifecycle
                // owner set on the binding.
                updateLiveDataRegistration(0, viewModelSearchInput);


                if (viewModelSearchInput != null) {
                    // read viewModel.searchInput.value
                    viewModelSearchInputValue = viewModelSearchInput.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setText returns early when the text already matches, which stops a typed value from
            // being written back into the field it came from.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelSearchInputValue);
        }
        // The watcher is attached only on a full invalidation: after setViewModel alone, 0x2 & 0x4
        // is zero and the watcher already in place is kept.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, mSearchTextAttrChanged);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchInput
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
