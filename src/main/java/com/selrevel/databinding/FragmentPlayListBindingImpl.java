/*
 * Binds the playlist fragment layout to a MusicSelectorViewModel and keeps one view's visibility
 * in step with the model's loading value. The constructor fills a 7-slot view array, hands the
 * typed views to the parent constructor and calls invalidateAll so that the first pass runs.
 * setViewModel, invalidateAll and the field-change callback each set a bit in mDirtyFlags.
 * executeBindings takes and clears those bits, registers local field 0 on the model's p, and sets
 * soundclipProgress to VISIBLE or GONE from p's current value. Every read and write of mDirtyFlags
 * happens under the instance lock.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.q;

import com.selrevel.R;
import com.selrevel.refactor.misabex.soundclip.selector.MusicSelectorViewModel;
import com.selrevel.utils.customviews.CustomViewPlaylistHomeSectionVertical;


public class FragmentPlayListBindingImpl extends FragmentPlayListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit set of pending work: 1 means local field 0 (the model's p) changed, 2 means a new view
     * model, and 4 means everything. Starting at -1 marks every bit, so hasPendingBindings is true
     * before the constructor's invalidateAll narrows the value to 4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed here, and the
        // constructor reads both of them as ConstraintLayouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skeleton, 2);
        sViewsWithIds.put(R.id.contentGroup, 3);
        sViewsWithIds.put(R.id.title_playlist_view_all, 4);
        sViewsWithIds.put(R.id.customViewPlaylist, 5);
        sViewsWithIds.put(R.id.progress, 6);
    }

    public FragmentPlayListBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 7 is the array length, one slot for each index from 0 to 6 that the constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPlayListBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the local field count: a single observed slot, index 0, which executeBindings
        // registers and onFieldChange handles.
        super(bindingComponent, root, 1
                , (Group) bindings[3]
                , (CustomViewPlaylistHomeSectionVertical) bindings[5]
                , (ProgressBar) bindings[6]
                , (null != bindings[2]) ? FragmentSonglicpSelectionContentPlaylistShimmerBinding.bind((View) bindings[2]) : null
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.soundclipProgress.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and requests a rebind, so the first pass applies the loading
        // visibility.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 is the only variable id accepted, and it is the same id that setViewModel reports
        // through notifyPropertyChanged. Any other id leaves the state untouched and returns
        // false.
        if (17 == variableId) {
            setViewModel((MusicSelectorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MusicSelectorViewModel ViewModel) {
        // The field is written before the bit is set, so a pass triggered by the bit reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoadingVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 1; any other id returns false and leaves the flags as they are.
     */
    private boolean onChangeViewModelIsLoadingVisible(MutableLiveData<Boolean> ViewModelIsLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a change flagged while this pass runs
            // stays in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelBoolean = false;
        boolean viewModelIsLoadingGetValue = false;
        int viewModelIsLoadingVisibilityViewGONEViewVISIBLE = 0;
        // viewModel
        MusicSelectorViewModel viewModel = mViewModel;
        // viewModel.p
        q viewModelIsLoadingVisible = null;
        // viewModel.p.getValue()
        Boolean viewModelIsLoadingGetValueJavaLangBooleanFalse = null;

        // 7 covers bits 1, 2 and 4, so a changed loading value, a new model or a full invalidate
        // each recompute the visibility.
        if ((dirtyFlags & 7L) != 0) {


            viewModelBoolean = (viewModel) != (null);
            if (viewModelBoolean) {
                // read viewModel.p
                viewModelIsLoadingVisible = viewModel.p;
            }
            // Called on every pass through this branch, with null when there is no model, so slot
            // 0 is always given the current model's p rather than an older one.
            updateLiveDataRegistration(0, viewModelIsLoadingVisible);

            if (viewModelIsLoadingVisible != null) {
                // read viewModel.p.getValue()
                viewModelIsLoadingGetValueJavaLangBooleanFalse = (Boolean) viewModelIsLoadingVisible.d();
            }


            viewModelIsLoadingGetValue = safeUnbox(viewModelIsLoadingGetValueJavaLangBooleanFalse);
            if ((dirtyFlags & 7L) != 0) {
                if (viewModelIsLoadingGetValue) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }


            // read (viewModel.p.getValue()) ? (View.VISIBLE) : (View.GONE)
            viewModelIsLoadingVisibilityViewGONEViewVISIBLE = ((viewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 7L) != 0) {

            // Written only when one of the three bits was set; a pass with none of them leaves the
            // visibility untouched.
            this.soundclipProgress.setVisibility(viewModelIsLoadingVisibilityViewGONEViewVISIBLE);
        }
    }
}
