/*
 * Binds a user-list tab whose title visibility and pull-to-refresh spinner follow two Boolean
 * LiveData values of a UserTabViewModel. setViewModel stores the model and raises flag 0x4.
 * executeBindings then reads getEmpty and getLoading, registers each LiveData under local field
 * ids 0 and 1, and applies their values. Later changes to either LiveData come back through
 * onFieldChange, which raises 0x1 or 0x2, so the next pass refreshes only the view that depends on
 * the changed value.
 */
package app.databinding;

import android.view.View;

import com.selrevel.R;

public class DiscoverUserTabBinding extends app.databinding.UserTabBinding  {

    /**
     * Only views without bound expressions are listed. Slots 1 and 2, the refresh layout and the
     * title text, are found by mapBindings from the tags they carry in the inflated layout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.empty, 3);
            sViewsWithIds.put(R.id.button_discover, 4);
            sViewsWithIds.put(R.id.text_discover, 5);
            sViewsWithIds.put(R.id.empty_image, 6);
            sViewsWithIds.put(R.id.empty_title, 7);
            sViewsWithIds.put(R.id.empty_message, 8);
            sViewsWithIds.put(R.id.recycler, 9);
    }

    public DiscoverUserTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A size of 10 covers slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DiscoverUserTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local fields this binding observes: the empty LiveData as id 0 and
        // the loading LiveData as id 1.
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
        // Clears the layout tags on the root and the two bound views after mapBindings has read
        // them.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full refresh. It matches both 0xd and 0xe in executeBindings, so
                // both views are set.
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
        // Only variable id 17 is handled. A non-null value that is not a UserTabViewModel makes
        // the cast throw ClassCastException.
        if (17 == variableId) {
            setViewModel((com.selrevel.refactor.discover.usertab.UserTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.selrevel.refactor.discover.usertab.UserTabViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORs rather than assigns, so flags already pending from LiveData changes are kept.
            mDirtyFlags |= 0x4L;
        }
        // Tells this binding's property listeners that id 17 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the first argument of updateLiveDataRegistration in executeBindings:
        // 0 for empty and 1 for loading.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    private boolean onChangeViewModelEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        // Any other field id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 selects only the title branch in executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 selects only the refresh branch in executeBindings.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // These defaults apply when a branch is skipped. The final apply steps test the same masks
        // as the branches, so a skipped default is never written to a view.
        java.lang.Boolean viewModelEmpty = null;
        int viewModelEmptyViewVISIBLEViewGONE = 0;
        // Read once, so every read below uses the same view model reference.
        com.selrevel.refactor.discover.usertab.UserTabViewModel viewModel = this.viewModel;
        boolean viewModelLoading = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmpty1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading1 = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change raised during this pass sets new flags for
            // the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd combines 0x1, 0x4 and 0x8: the empty LiveData changed, the view model was
            // replaced, or a full refresh was asked for. For example, after setViewModel the flags
            // are 0x4; 0x4 & 0xd is 0x4, so this branch runs, and 0x4 & 0xe is also 0x4, so the
            // loading branch runs too.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty1 = viewModel.getEmpty();
                }
                // Called even when the LiveData is null, so the observer on a previous view
                // model's LiveData is dropped when the model is cleared or replaced.
                updateLiveDataRegistration(0, viewModelEmpty1);
                if (viewModelEmpty1 != null) {
                    // read viewModel.empty.getValue()
                    viewModelEmpty = viewModelEmpty1.getValue();
                }

                boolean viewModelEmpty2 = false;
                // safeUnbox maps a null value, a null LiveData or a missing view model to false,
                // which hides the title.
                viewModelEmpty2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmpty);

                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelEmpty2) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read ViewModel.empty.getValue() ? View.VISIBLE : View.GONE
                viewModelEmptyViewVISIBLEViewGONE = ((viewModelEmpty2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe combines 0x2, 0x4 and 0x8. For example, a loading-only change leaves the flags
            // at 0x2; 0x2 & 0xd is 0, so the title is skipped, and 0x2 & 0xe is 0x2, so this
            // branch runs.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading1 = viewModel.getLoading();
                }
                // Registered as local field 1, so later loading changes reach
                // onChangeViewModelLoading.
                updateLiveDataRegistration(1, viewModelLoading1);
                // read viewModel.loading.getValue()
                viewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading1 != null ? viewModelLoading1.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The title is VISIBLE only when empty holds true; otherwise it is GONE.
            this.titleText.setVisibility(viewModelEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null or false loading value stops the refresh spinner.
            this.refreshLayout.setRefreshing(viewModelLoading);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.empty
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): ViewModel.empty.getValue() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): ViewModel.empty.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
