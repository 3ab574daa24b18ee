/*
 * Binds UserTabViewModel state to the user-tab layout. setViewModel stores the model and marks bit
 * 0x4 dirty. The two observable sources registered in executeBindings report changes through
 * onFieldChange, which sets bit 0x1 or 0x2. executeBindings takes a snapshot of the dirty bits and
 * updates only the views those bits touch: showEmptyState drives emptyState's visibility and
 * isRefreshing drives the refresh spinner. All reads and writes of mDirtyFlags happen under the
 * object's own lock.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;

import com.selrevel.R;

import unnamed.UserTabViewModel;

public class FragmentUserTabBindingImpl extends FragmentUserTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 come from ids; slots 0, 1 and 2 are container, refresh and emptyState, the
        // three views whose tags are cleared below.
        sViewsWithIds.put(R.id.empty, 3);
        sViewsWithIds.put(R.id.button_discover, 4);
        sViewsWithIds.put(R.id.text_discover, 5);
        sViewsWithIds.put(R.id.empty_image, 6);
        sViewsWithIds.put(R.id.empty_title, 7);
        sViewsWithIds.put(R.id.empty_message, 8);
        sViewsWithIds.put(R.id.recycler, 9);
    }

    public FragmentUserTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentUserTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for showEmptyState and slot 1 for
        // isRefreshing, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.skydoves.androidveil.VeilRecyclerFrameView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.container.setTag(null);
        this.emptyState.setTag(null);
        this.refresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full refresh; it is assigned, not ORed, and it is in both masks
                // 0xd and 0xe, so the next pass rewrites both bound views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the one id this binding accepts; any other id returns false and leaves the model
        // unchanged.
        if (17 == variableId) {
            setViewModel((UserTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new model, or null, re-reads both sources and rebinds
            // both views.
            mDirtyFlags |= 0x4L;
        }
        // Notifies with the same id 17 that setVariable accepts.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is showEmptyState and 1
        // is isRefreshing; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowEmptyState((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshing((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowEmptyState(LiveData<Boolean> object, int fieldId) {
        // Only fieldId 0 counts: it sets bit 0x1 and returns true; any other fieldId changes
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change arriving while views
        // are updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowEmptyStateGoneEmptyStateVISIBLE = 0;
        int viewModelIsRefreshingInt0 = 0;
        UserTabViewModel viewModel = mViewModel;

        // 0xf is the union of the four input bits; with none set, neither source is touched and no
        // view is written.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is bits 0x1, 0x4 and 0x8, so the empty-state value is recomputed when its
                // own source fires, the model changes or everything is invalidated; a change to
                // isRefreshing alone, 0x2, skips it.
                if ((dirtyFlags & 0xdL) != 0) {
                        q viewModelShowEmptyState = null;
                        if (viewModel != null) {
                            // read viewModel.showEmptyState
                            viewModelShowEmptyState = viewModel.showEmptyState;
                        }
                        // Registering under slot 0 ties later changes of this source back to
                        // onChangeViewModelShowEmptyState; with a null model it is called with
                        // null.
                        updateLiveDataRegistration(0, viewModelShowEmptyState);

                        // read viewModel.showEmptyState.d()
                        java.lang.Boolean viewModelShowEmptyStateD = null;
                        if (viewModelShowEmptyState != null) {
                            viewModelShowEmptyStateD = (java.lang.Boolean) viewModelShowEmptyState.d();
                        }

                        boolean viewModelShowEmptyStateDJavaLangObjectNull = (viewModelShowEmptyStateD) == (null);


                        boolean viewModelShowEmptyStateDJavaLangObjectNullViewModelShowEmptyStateDBooleanFalseBooleanTrue = false;
                        // A missing model, a null source or a null result all count as false, so
                        // the view falls back to GONE.
                        if (viewModelShowEmptyStateDJavaLangObjectNull) {
                            viewModelShowEmptyStateDJavaLangObjectNullViewModelShowEmptyStateDBooleanFalseBooleanTrue = false;
                        }
                        else {
                            viewModelShowEmptyStateDJavaLangObjectNullViewModelShowEmptyStateDBooleanFalseBooleanTrue = viewModelShowEmptyStateD;
                        }

                        if((dirtyFlags & 0xdL) != 0) {
                            if(viewModelShowEmptyStateDJavaLangObjectNullViewModelShowEmptyStateDBooleanFalseBooleanTrue) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }


                        viewModelShowEmptyStateGoneEmptyStateVISIBLE = (viewModelShowEmptyStateDJavaLangObjectNullViewModelShowEmptyStateDBooleanFalseBooleanTrue) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // 0xe is bits 0x2, 0x4 and 0x8, the refreshing counterpart of the 0xd test.
                if ((dirtyFlags & 0xeL) != 0) {

                        q viewModelIsRefreshing = null;
                        if (viewModel != null) {
                            // read viewModel.isRefreshing
                            viewModelIsRefreshing = viewModel.isRefreshing;
                        }
                        updateLiveDataRegistration(1, viewModelIsRefreshing);

                        // read viewModel.isRefreshing.d()
                        java.lang.Boolean viewModelIsRefreshingD = null;
                        if (viewModelIsRefreshing != null) {
                            viewModelIsRefreshingD = (java.lang.Boolean) viewModelIsRefreshing.d();
                        }

                        boolean viewModelIsRefreshingJavaLangObjectNull = (viewModelIsRefreshingD) == (null);


                        boolean viewModelIsRefreshingJavaLangObjectNullViewModelIsRefreshingBooleanFalseBooleanTrue = false;
                        if (viewModelIsRefreshingJavaLangObjectNull) {
                            viewModelIsRefreshingJavaLangObjectNullViewModelIsRefreshingBooleanFalseBooleanTrue = false;
                        }
                        else {
                            viewModelIsRefreshingJavaLangObjectNullViewModelIsRefreshingBooleanFalseBooleanTrue = viewModelIsRefreshingD;
                        }


                        // Kept as 1 or 0 and turned back into a boolean at setRefreshing; null
                        // also ends as false, which turns refreshing off.
                        viewModelIsRefreshingInt0 = (viewModelIsRefreshingJavaLangObjectNullViewModelIsRefreshingBooleanFalseBooleanTrue) ? (1) : (0);
                }
        }
        // Views are written only for the bits that were dirty; for example, a snapshot of 0x2
        // updates refresh but leaves emptyState's visibility as it was.
        if ((dirtyFlags & 0xdL) != 0) {
            this.emptyState.setVisibility(viewModelShowEmptyStateGoneEmptyStateVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.refresh.setRefreshing(viewModelIsRefreshingInt0 != 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showEmptyState
        flag 1 (0x2L): viewModel.isRefreshing
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.showEmptyState.d() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.showEmptyState.d() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
