/*
 * Keeps the empty-state TextView's visibility and the SwipeRefreshLayout's spinner in step with
 * two LiveData booleans on TagsTabViewModel. setViewModel, invalidateAll or a LiveData change sets
 * a bit in mDirtyFlags and asks for a rebind. executeBindings takes the bits and clears them under
 * the lock, re-registers both LiveData values in slots 0 and 1, and updates only the views whose
 * inputs changed. The bits are 0x1 for showEmptyState changed, 0x2 for isRefreshing changed, 0x4
 * for a new view model and 0x8 for a full invalidation.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.R;
import com.skydoves.androidveil.VeilRecyclerFrameView;

import unnamed.TagsTabViewModel;

public class FragmentTagsTabBindingImpl extends FragmentTagsTabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only recycler_tags is looked up by ID, in slot 3. Slots 0 to 2 hold container, refresh
        // and emptyState, the views whose tags are cleared below.
        sViewsWithIds.put(R.id.recycler_tags, 3);
    }

    /**
     * All bits start set, so a pass that runs before invalidateAll still updates every view.
     */
    private long mDirtyFlags = -1L;

    public FragmentTagsTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentTagsTabBindingImpl(DataBindingComponent bindingComponent,
                                       View root, Object[] bindings) {
        // The 2 means two observed fields: showEmptyState in slot 0 and isRefreshing in slot 1,
        // which matches the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (VeilRecyclerFrameView) bindings[3]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.container.setTag(null);
        this.emptyState.setTag(null);
        this.refresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside both masks, 0xd and 0xe, so a full invalidation refreshes both views
            // and re-registers both observers.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 17 is the same id setViewModel passes to notifyPropertyChanged. Any other id leaves
        // the model alone and returns false.
        if (17 == variableId) {
            setViewModel((TagsTabViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TagsTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is also inside both 0xd and 0xe, so a new model rereads both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateLiveDataRegistration. An
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowEmptyState((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelIsRefreshing((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShowEmptyState(LiveData<Boolean> ViewModelShowEmptyState,
                                                    int fieldId) {
        // Only fieldId 0 marks the value dirty and returns true; any other id is ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsRefreshing(LiveData<Boolean> ViewModelIsRefreshing,
                                                  int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TagsTabViewModel viewModel = mViewModel;
        int emptyStateVisibility = 0;
        boolean refreshing = false;
        // 0xf covers all four input bits; without any of them the pass touches no view.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8, 0x4 and 0x1 together: a full invalidation, a new model or a
            // showEmptyState change.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.showEmptyState
                LiveData<Boolean> vmShowEmptyStateGetValue = null;
                if (viewModel != null) {
                    vmShowEmptyStateGetValue = viewModel.showEmptyState;
                }
                // Registering again on every pass moves slot 0 onto the current model's LiveData
                // after a model swap.
                updateLiveDataRegistration(0, vmShowEmptyStateGetValue);

                boolean showEmptyState = safeUnbox(vmShowEmptyStateGetValue != null ? vmShowEmptyStateGetValue.getValue() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (showEmptyState) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // For example, true gives VISIBLE and false gives GONE, so the TextView is removed
                // from the layout rather than only hidden.
                emptyStateVisibility = showEmptyState ? View.VISIBLE : View.GONE;
            }
            // 0xe is 0x8, 0x4 and 0x2 together, so a showEmptyState change alone (0x1) skips this
            // read.
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.isRefreshing
                LiveData<Boolean> vmIsRefreshingGetValue = null;
                if (viewModel != null) {
                    vmIsRefreshingGetValue = viewModel.isRefreshing;
                }
                updateLiveDataRegistration(1, vmIsRefreshingGetValue);

                refreshing = safeUnbox(vmIsRefreshingGetValue != null ? vmIsRefreshingGetValue.getValue() : null);
            }
        }
        // Suppose only isRefreshing changed, so the flags are 0x2. Then 0x2 & 0xd is 0 and the
        // empty state is left alone, while 0x2 & 0xe is not 0 and setRefreshing runs.
        if ((dirtyFlags & 0xdL) != 0) {
            this.emptyState.setVisibility(emptyStateVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.refresh.setRefreshing(refreshing);
        }
    }
}
