/*
 * Connects the Discover grid-post layout to a DiscoverFeedViewModel so that the swipe-to-refresh
 * spinner follows the model's isRefreshing value. setViewModel, invalidateAll and onFieldChange
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes those bits under
 * the object lock, reads isRefreshing from the current model and pushes the value to
 * refreshDiscoverList. Every access to mDirtyFlags is synchronized on this, which lets change
 * notifications and binding passes happen on different threads.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.q;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.R;
import com.selrevel.refactor.discover.discoverfeed.DiscoverFeedViewModel;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public class FragmentDiscoverTabGridPostBindingImpl extends FragmentDiscoverTabGridPostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 is set when isRefreshing changes, 0x2 when a new view model is set, and 0x4 by
     * invalidateAll. The constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        // Gives the array slot for each view that has an id but no binding expression:
        // search_container goes to 2 and post_recycler to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_container, 2);
        sViewsWithIds.put(R.id.post_recycler, 3);
    }


    public FragmentDiscoverTabGridPostBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slot 1 is the refresh layout, so 4 slots cover all indices used
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentDiscoverTabGridPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which tracks isRefreshing.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (VeilRecyclerFrameView) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
        );
        this.container.setTag(null);
        this.refreshDiscoverList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, so any other id reports no change.
                return onChangeViewModelIsRefreshing((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(MutableLiveData<Boolean> ViewModelIsRefreshing, int fieldId) {
        // Only field id 0 marks the isRefreshing bit; any other field id leaves the flags alone
        // and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // this pass sets a new bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelIsRefreshingViewModelIsRefreshingGetValue = null;
        com.selrevel.refactor.discover.discoverfeed.DiscoverFeedViewModel viewModel = mViewModel;
        q viewModelIsRefreshing = null;

        // Mask 0x7 covers all three bits, so a model swap, a value change or a full invalidate
        // each re-read the value. For example, setViewModel leaves 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.isRefreshing;
                }
                // Called even when the value is null, so slot 0 follows whatever the current model
                // holds, including nothing.
                updateLiveDataRegistration(0, viewModelIsRefreshing);


                if (viewModelIsRefreshing != null) {
                    // read the current value of viewModel.isRefreshing
                    viewModelIsRefreshingViewModelIsRefreshingGetValue = (Boolean) viewModelIsRefreshing.d();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model, or with isRefreshing null, the Boolean stays null before it is
            // unboxed.
            this.refreshDiscoverList.setRefreshing(ViewDataBinding.safeUnbox(viewModelIsRefreshingViewModelIsRefreshingGetValue));
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 17 is the id of the viewModel variable
            if (17 == variableId) {
                setViewModel((com.selrevel.refactor.discover.discoverfeed.DiscoverFeedViewModel) variable);
            }
            else {
                // Any id other than 17 is rejected, so callers can tell that the variable does not
                // belong to this layout.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selrevel.refactor.discover.discoverfeed.DiscoverFeedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Flags the model swap first, then notifies listeners of property 17 and schedules the
            // rebind that will read the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

}
