/*
 * Sets the posts recycler's visibility from the view model's emptyState LiveData. Setting the view
 * model (variable 13) marks bit 0x4 and schedules a rebind. executeBindings then reads
 * getEmptyState, registers that LiveData in observed slot 0 and shows or hides the recycler. Later
 * emissions of that LiveData arrive through onFieldChange, which sets bit 0x1 and leads to the
 * same pass. invalidateAll uses bit 0x8.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.posts.UserPostTag;

import com.selrevel.R;
import com.selrevel.refactor.selrevel.profile.userflickz.UserMisabexViewModel;

/**
 * Binds the posts list. The recycler's visibility follows the view model's emptyState flag; the
 * empty-state and shimmer views are mapped but not bound.
 */
public class ProfilePostsBinding extends UserMisabexBinding {
    
    public static final SparseIntArray viewsWithIds;
    
    static {
        // Only slots 2 and 3 are found by id. Slot 0 is the root and slot 1, the recycler, is
        // found by its tag, which gives the array size of 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_empties_states, 2);
        viewsWithIds.put(R.id.cl_shimmer_profile_post, 3);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    
    public ProfilePostsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private ProfilePostsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed-field slots, matching the single emptyState registration
        // at slot 0.
        super(bindingComponent, root, 1, (View) bindings[2], (View) bindings[3], (RecyclerView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the recycler's tag once mapBindings has used it to place the view in slot 1.
        this.recyclerList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable 6 only stores itemModel and marks no dirty bit, so it schedules no rebind.
        // Variable 13 goes through bindViewModel, and any other id returns false.
        if (6 == variableId) {
            itemModel = (UserPostTag) variable;
        }
        else if (13 == variableId) {
            bindViewModel((UserMisabexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void bindViewModel(UserMisabexViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding that property 13 changed, before the rebind is
        // requested.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    
    /**
     * Returns true only for fieldId 0, a change of the LiveData's value. It sets bit 0x1 so the
     * rebind that follows re-reads emptyState.
     */
    private boolean onChangeViewModelItems(MutableLiveData<Boolean> ViewModelLiveDataItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int recyclerListVisibility = 0;
        UserMisabexViewModel viewModel = this.viewModel;
        LiveData<Boolean> viewModelItems = null;
        boolean viewModelItemsValue = false;

        // 0xd is 0x1 | 0x4 | 0x8, meaning a LiveData emission, a new view model or invalidateAll.
        // For example, bindViewModel leaves 0x4, and 0x4 & 0xd = 0x4, so the branch runs.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.getEmptyState();
                }
                // Re-registers slot 0 on every pass. A different LiveData replaces the old
                // observation, and null (no view model) drops it.
                updateLiveDataRegistration(0, viewModelItems);

                // A null view model, null LiveData or null value unboxes to false, which leaves
                // the recycler VISIBLE.
                viewModelItemsValue = ViewDataBinding.safeUnbox(viewModelItems != null ? viewModelItems.getValue() : null);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelItemsValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // the list stays laid out but is hidden while the flag is set
                recyclerListVisibility = viewModelItemsValue ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.recyclerList.setVisibility(recyclerListVisibility);
        }
    }
}
