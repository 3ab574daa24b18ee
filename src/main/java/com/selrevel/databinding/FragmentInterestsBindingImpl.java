/*
 * Keeps the interests screen's progress bar in step with the view model's isLoading value. A new
 * view model or a change in the observed isLoading sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits, registers isLoading again and sets the
 * bar's visibility. Bit 0x1 marks an isLoading change, 0x2 a new view model and 0x4 a full
 * invalidation; 0x8 and 0x10 only ever appear in executeBindings' local copy.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.q;

import com.selrevel.R;

import unnamed.InterestsViewModel;

public class FragmentInterestsBindingImpl extends FragmentInterestsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selrevel_toolbar, 2);
        sViewsWithIds.put(R.id.post_creation_title, 3);
        sViewsWithIds.put(R.id.interest_description, 4);
        sViewsWithIds.put(R.id.interests_list_container, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout constraintRoot;

    public FragmentInterestsBindingImpl(DataBindingComponent bindingComponent, View root0) {
        // Six slots, 0 to 5, matching the indices read in the private constructor.
        this(bindingComponent, root0, mapBindings(bindingComponent, root0, 6, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> isLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private FragmentInterestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingsWithIds) {
        // Local field count 1 reserves the single observed slot that executeBindings fills with
        // isLoading. Arguments follow the superclass parameter order, not slot order, so each cast
        // must keep its slot: toolbar 2, description 4, list container 5, title 3, progress bar 1.
        super(bindingComponent, root, 1
            , (Toolbar) bindingsWithIds[2]
            , (TextView) bindingsWithIds[4]
            , (LinearLayout) bindingsWithIds[5]
            , (TextView) bindingsWithIds[3]
            , (ProgressBar) bindingsWithIds[1]
            );
        this.constraintRoot = (ConstraintLayout) bindingsWithIds[0];
        this.constraintRoot.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // execute bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone falls inside the 0x7 mask, so the next
                // executeBindings recomputes everything.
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
        // 17 is the only id accepted; any other id returns false and leaves the view model
        // untouched.
        if (17 == variableId) {
            setViewModel((InterestsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

       @Override
    public void setViewModel(@Nullable InterestsViewModel ViewModel) {
        this.mViewModel = ViewModel ;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isLoading object registered in executeBindings, and no other slot
        // exists.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a bit set while binding runs stays set for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InterestsViewModel viewModel = mViewModel;
        long exp7 = dirtyFlags & 0x7L;
        int viewModelIsLoadingVisibility = 0;
        if (exp7 != 0) {
            Boolean noValue = null;
            q viewModelIsLoading;
            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading;
            } else {
                viewModelIsLoading = null;
            }
            // Called on every pass so that slot 0 follows the current view model's isLoading,
            // which is null when no view model is set.
            updateLiveDataRegistration(0, viewModelIsLoading);
            // Example: setViewModel alone leaves dirtyFlags at 0x2, so exp7 is 2. If isLoading
            // comes out true, the visibility stays 0 (View.VISIBLE) and the local flags become
            // 0x12. If it is false, the visibility is View.GONE and the flags are 0x0A. Either
            // value passes the & 7 test below, so the visibility is written.
            boolean isLoading = safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.d() : noValue);
            if (exp7 != 0) {
                dirtyFlags |= isLoading ? 0x10L : 0x8L;
            }
            // the progress bar is hidden unless loading
            if (!isLoading) {
                viewModelIsLoadingVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            progress.setVisibility(viewModelIsLoadingVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
