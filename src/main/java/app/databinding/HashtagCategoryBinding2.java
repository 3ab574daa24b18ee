/*
 * Binds the hashtag category layout to one view model and drives the pull-to-refresh spinner from
 * the model's isLoading LiveData. The constructor maps views into a nine-slot array, hands them to
 * the parent, then marks everything dirty so the first pass runs. setViewModel and LiveData
 * changes set bits in mDirtyFlags under the object lock and request a rebind. executeBindings
 * takes and clears those bits, re-registers the observer on isLoading and copies its value into
 * refreshLayout. Bit 0x1 means isLoading changed, 0x2 means a new view model, and 0x4 means a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.selrevel.R;

public class HashtagCategoryBinding2 extends HashtagCategoryBinding {

    /**
     * Maps layout view ids to their slots in the bindings array; slots 0 to 2 are absent here, so
     * mapBindings finds those views through their layout tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skeleton_selrevel_plus, 3);
        sViewsWithIds.put(R.id.skeleton_selrevel_misabex, 4);
        sViewsWithIds.put(R.id.skeleton_selrevel_audio, 5);
        sViewsWithIds.put(R.id.title_container, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.post_recycler, 8);
    }

    public HashtagCategoryBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots, indices 0 to 8, cover the three tagged views and the six ids in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private HashtagCategoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; slot 0 is later taken by the isLoading LiveData.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[6]
                );
        // Clears the tags that mapBindings used to locate these three views.
        this.contentLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer ran after the parent constructor returned, so on the first
                // call this replaces the all-ones value with the single full-invalidation bit.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 17 is accepted, the same id setViewModel reports through notifyPropertyChanged;
        // any other id returns false so the caller knows the variable does not belong to this
        // binding.
        if (17 == variableId) {
            setViewModel((com.selrevel.refactor.discover.hashtagcategoryfeed.HashtagCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.selrevel.refactor.discover.hashtagcategoryfeed.HashtagCategoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read isLoading from the new model, even
            // when that model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the isLoading LiveData registered in executeBindings, is observed; a change
        // from any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        // the cast checks the type of the observed field
        androidx.lifecycle.MutableLiveData changedField = (androidx.lifecycle.MutableLiveData) object;
        // Only fieldId 0 marks the binding dirty; returning true lets the base class schedule a
        // rebind, while false leaves the flags untouched.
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
        // Reading and clearing the flags in one locked step means a change that arrives while
        // views are updating sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrevel.refactor.discover.hashtagcategoryfeed.HashtagCategoryViewModel viewModel = this.viewModel;
        boolean viewModelIsLoadingGet = false;

        // Mask 0x7 covers all three bits, so any of them forces isLoading to be read again.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.isLoading.getValue()
                LiveData viewModelIsLoading = (viewModel != null) ? viewModel.isLoading : null;
                // Registering on each pass moves the observer to the current view model's
                // LiveData, or drops it when viewModel is null.
                updateLiveDataRegistration(0, viewModelIsLoading);
                // A missing value becomes false: with viewModel null, viewModelIsLoading is null,
                // safeUnbox(null) gives false, and the spinner is turned off.
                viewModelIsLoadingGet = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.refreshLayout.setRefreshing(viewModelIsLoadingGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
