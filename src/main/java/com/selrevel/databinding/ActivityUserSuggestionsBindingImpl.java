/*
 * Binds the user-suggestions layout to a UserSuggestionsViewModel in both directions for the
 * search field. executeBindings pushes the value of viewModel.searchInput into the search
 * EditText. On a full invalidation it also installs searchAndroidTextAttrChanged as the field's
 * text watcher, which passes each edited text back to m on the same field. Dirty bits set by
 * setViewModel, by changes of the observed searchInput and by invalidateAll decide what each pass
 * does. Every other view in the layout is only looked up by id and never written.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.refactor.usersuggestions.UserSuggestionsViewModel;

public class ActivityUserSuggestionsBindingImpl extends ActivityUserSuggestionsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 2 through 20. Slot 0 (the root container) and slot 1 (search) are absent
     * because they are the only bound views, and the constructor clears their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_hor_5, 2);
        sViewsWithIds.put(R.id.guideline_hor_25, 3);
        sViewsWithIds.put(R.id.guideline_hor_75, 4);
        sViewsWithIds.put(R.id.guideline_hor_90, 5);
        sViewsWithIds.put(R.id.guideline_ver_15, 6);
        sViewsWithIds.put(R.id.guideline_ver_50, 7);
        sViewsWithIds.put(R.id.guideline_ver_85, 8);
        sViewsWithIds.put(R.id.add_friends_message, 9);
        sViewsWithIds.put(R.id.search_txt_container, 10);
        sViewsWithIds.put(R.id.search_close, 11);
        sViewsWithIds.put(R.id.cancel, 12);
        sViewsWithIds.put(R.id.clRecyclerContainer, 13);
        sViewsWithIds.put(R.id.recycler, 14);
        sViewsWithIds.put(R.id.header_logo, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
        sViewsWithIds.put(R.id.continue_button, 17);
        sViewsWithIds.put(R.id.continue_background, 18);
        sViewsWithIds.put(R.id.continue_text, 19);
        sViewsWithIds.put(R.id.add_friends_skip, 20);
    }
    // Inverse Binding Event Handlers
    // property: viewModel.searchInput, written back from the search field's text
    private InverseBindingListener searchAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(ActivityUserSuggestionsBindingImpl.this.search);
            // localize variables for thread safety
            UserSuggestionsViewModel viewModel = mViewModel;
            // When there is no view model, or its searchInput field is null, the typed text is not
            // stored anywhere.
            if (viewModel != null) {
                q viewModelSearchInput = viewModel.searchInput;
                if (viewModelSearchInput != null) {
                    viewModelSearchInput.m(callbackArg0);
                }
            }
        }
    };

    /**
     * Bit 0x1 marks a changed searchInput value, 0x2 a new view model and 0x4 a full invalidation.
     * The constructor's invalidateAll replaces the -1L start value with 4L.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserSuggestionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 is the size of the bindings array, covering slots 0 through 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityUserSuggestionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts observed fields; slot 0 of those is viewModel.searchInput. In the bindings
        // array, slot 1 (the only EditText) is passed as search and slot 0 as container.
        super(bindingComponent, root, 1
            , (TextView) bindings[9]
            , (TextView) bindings[20]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[18]
            , (ConstraintLayout) bindings[17]
            , (TextView) bindings[19]
            , (Guideline) bindings[3]
            , (Guideline) bindings[2]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (Guideline) bindings[8]
            , (ImageView) bindings[15]
            , (ProgressBar) bindings[16]
            , (RecyclerView) bindings[14]
            , (EditText) bindings[1]
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[10]
            );
        this.container.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 4L alone satisfies both the 0x7 and the 0x4
                // masks, so the next pass does everything.
                mDirtyFlags = 4L;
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
        // Only id 17 is recognised; anything else returns false and leaves mViewModel unchanged.
        if (17 == variableId) {
            setViewModel((UserSuggestionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(UserSuggestionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside 0x7 but not 0x4, so a new view model re-registers and rewrites the
            // search text but does not reinstall the watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchInput((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchInput(LiveData<String> ViewModelSearchInput, int fieldId) {
        // Only fieldId 0 sets 0x1; any other id returns false without marking anything.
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
        // The flags are taken and cleared together under the lock, so bits set during this pass
        // wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSearchInputGetValue = null;
        UserSuggestionsViewModel viewModel = mViewModel;
        q viewModelSearchInput = null;

        // 0x7 covers all three bits, so any dirty state rereads searchInput.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchInput
                    viewModelSearchInput = viewModel.searchInput;
                }
                // This runs before the null check, so slot 0 is given null when there is no view
                // model or no searchInput field.
                updateLiveDataRegistration(0, viewModelSearchInput);

                if (viewModelSearchInput != null) {
                    // read viewModel.searchInput.getValue()
                    viewModelSearchInputGetValue = (String) viewModelSearchInput.d();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When the view model or its field is missing, null is passed to setText as is.
            TextViewBindingAdapter.setText(this.search, viewModelSearchInputGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher is installed only on a full invalidation, and the same listener object
            // is passed every time.
            TextViewBindingAdapter.setTextWatcher(this.search, null, null, null, searchAndroidTextAttrChanged);
        }
    }
}
