/*
 * Concrete binding for the main discover layout that keeps toolbarTitle in step with the view
 * model's internalTitle holder in both directions. mapBindings fills a slot array that the private
 * constructor hands to the base class, wrapping three slots in nested shimmer bindings.
 * setViewModel, field-change callbacks and invalidateAll set bits in mDirtyFlags. executeBindings
 * takes a snapshot of the flags and uses it to re-read the title, re-register slot 0 and set the
 * text. Edits to toolbarTitle flow back through toolbarTitleTextAttrChanged. The text watcher is
 * installed only on a full invalidation.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;

import com.selrevel.R;

import unnamed.DiscoverInternalsViewModel;

public class FragmentDiscoverInternalsBindingImpl extends FragmentDiscoverInternalsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0, 1 and 2 (container, toolbarTitle and listContainer) have no entry here. They
        // are the three views whose tags the constructor clears.
        sViewsWithIds.put(R.id.skeleton_selrevel_plus, 3);
        sViewsWithIds.put(R.id.skeleton_selrevel_misabex, 4);
        sViewsWithIds.put(R.id.skeleton_selrevel_audio, 5);
        sViewsWithIds.put(R.id.toolbarContainer, 6);
        sViewsWithIds.put(R.id.topIcon, 7);
        sViewsWithIds.put(R.id.refresh_discover_list, 8);
        sViewsWithIds.put(R.id.post_recycler, 9);
        sViewsWithIds.put(R.id.rooms, 10);
        sViewsWithIds.put(R.id.navigateButton, 11);
        sViewsWithIds.put(R.id.icon, 12);
        sViewsWithIds.put(R.id.createContentText, 13);
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener toolbarTitleTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of toolbarTitle back into viewModel.internalTitle
            String callbackArg_0 = TextViewBindingAdapter.getTextString(toolbarTitle);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.internalTitle != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel
            DiscoverInternalsViewModel viewModel = mViewModel;
            // viewModel.internalTitle
            androidx.lifecycle.q<java.lang.String> viewModelTitle = null;

            // If the view model or its internalTitle is null, the edited text is dropped rather
            // than kept for later.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTitle = viewModel.internalTitle;

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {

                    viewModelTitle.m(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public FragmentDiscoverInternalsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, indexes 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDiscoverInternalsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, used for internalTitle by updateLiveDataRegistration and
        // onFieldChange. The three shimmer arguments are built by the nested bind calls and are
        // null when their slot is null.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (null != bindings[5] ? FragmentDiscoverInternalsShimmerSelrevelAudioBinding.bind((android.view.View) bindings[5]) : null)
            , (null != bindings[4] ? FragmentDiscoverInternalsShimmerMisabexBinding.bind((android.view.View) bindings[4]) : null)
            , (null != bindings[3] ? FragmentDiscoverInternalsShimmerGalreBexBinding.bind((android.view.View) bindings[3]) : null)
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            );
        this.container.setTag(null);
        this.listContainer.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // Sets 0x4, the full-refresh bit. It is the only bit that reinstalls the text watcher in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((DiscoverInternalsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DiscoverInternalsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes executeBindings re-read and set the title, but it does not reinstall the
            // watcher, which depends on 0x4.
            mDirtyFlags |= 0x2L;
        }
        // Notifies with id 17, the same id setVariable accepts, and then schedules a rebind.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the only registered field. It matches the index passed to
                // updateLiveDataRegistration in executeBindings.
                return onChangeViewModelInternalTitle((LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInternalTitle(LiveData<java.lang.String> ViewModelInternalTitle, int fieldId) {
        // Only fieldId 0 sets the title bit and returns true. Any other id returns false and
        // leaves the flags untouched.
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
            // The snapshot and the clear happen in one locked step. A bit set by another thread
            // during the pass stays in mDirtyFlags for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInternalTitleGetValue = null;
        DiscoverInternalsViewModel viewModel = mViewModel;
        q<java.lang.String> viewModelInternalTitle = null;

        // 0x7 covers all three bits. Example: setViewModel alone leaves 0x2, and 0x2 & 0x7 = 2, so
        // the title is re-read and set; 0x2 & 0x4 = 0, so the watcher is left alone.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.internalTitle
                    viewModelInternalTitle = viewModel.internalTitle;
                }
                // Runs even when viewModelInternalTitle is null. Slot 0 is therefore updated on
                // every pass that touches the title, including after the view model has been
                // cleared.
                updateLiveDataRegistration(0, viewModelInternalTitle);

                if (viewModelInternalTitle != null) {
                    // read the current value of viewModel.internalTitle
                    viewModelInternalTitleGetValue = viewModelInternalTitle.d();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model or no internalTitle, the text is set from null.
            TextViewBindingAdapter.setText(this.toolbarTitle, viewModelInternalTitleGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full invalidation, so the listener is installed once after
            // construction rather than on every title change.
            TextViewBindingAdapter.setTextWatcher(this.toolbarTitle, null, null, null, toolbarTitleTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.internalTitle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
