/*
 * Concrete binding for fragment_camps that ties the search field to viewModel.searchInput in both
 * directions and drives six nested skeleton bindings. mDirtyFlags records what changed: bits 0x1
 * to 0x40 for the six observed local fields, 0x80 for a new view model and 0x100 for a full
 * refresh. Setters and change callbacks OR bits in and ask for a rebind. executeBindings snapshots
 * and clears the bits under the lock, updates the search text when they meet the 0x182 mask,
 * installs the text watcher only on a full refresh, and then runs every skeleton binding.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.camp.list.CampsViewModel;


@SuppressWarnings("unchecked")
public class FragmentCampsBindingImpl extends FragmentCampsBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 21 slots are the root at 0, the search field at 1, the LinearLayout at 2 that hosts
        // the includes at 3 to 8, and the id-registered views at 9 to 20.
        sIncludes = new IncludedLayouts(21);
        // All six includes share the camp_item_skeleton layout; slots 3 to 8 become fields one to
        // six in that order.
        sIncludes.setIncludes(2,
            new String[]{"camp_item_skeleton", "camp_item_skeleton", "camp_item_skeleton", "camp_item_skeleton", "camp_item_skeleton", "camp_item_skeleton"},
            new int[]{3, 4, 5, 6, 7, 8},
            new int[]{R.layout.camp_item_skeleton, R.layout.camp_item_skeleton, R.layout.camp_item_skeleton, R.layout.camp_item_skeleton, R.layout.camp_item_skeleton, R.layout.camp_item_skeleton});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.search_txt_container, 10);
        sViewsWithIds.put(R.id.search_close, 11);
        sViewsWithIds.put(R.id.cancel, 12);
        sViewsWithIds.put(R.id.refresh_list, 13);
        sViewsWithIds.put(R.id.camps, 14);
        sViewsWithIds.put(R.id.skeleton, 15);
        sViewsWithIds.put(R.id.empty_state, 16);
        sViewsWithIds.put(R.id.image, 17);
        sViewsWithIds.put(R.id.title, 18);
        sViewsWithIds.put(R.id.subtitle, 19);
        sViewsWithIds.put(R.id.create_camp, 20);
    }
    private final ConstraintLayout mboundView0;
    private final LinearLayout mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change reported by the watcher. The text is dropped when no view
        // model is set or when its searchInput is null.
        @Override
        public void onChange() {
            // writes the edited search text back to viewModel.searchInput
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(search);
            // localize variables for thread safety
            CampsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                q viewModelSearchInput = viewModel.searchInput;
                if (viewModelSearchInput != null) {
                    viewModelSearchInput.m(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentCampsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // This 21 must equal the slot count given to sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentCampsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields, ids 0 to 6 in onFieldChange. Slots are
        // read in the parent's parameter order, so the indexes jump: five comes from slot 7, one
        // from slot 3 and search from slot 1.
        super(bindingComponent, root, 7
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.selrevel.databinding.CampItemSkeletonBinding) bindings[7]
            , (com.selrevel.databinding.CampItemSkeletonBinding) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (com.selrevel.databinding.CampItemSkeletonBinding) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.selrevel.databinding.CampItemSkeletonBinding) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (com.selrevel.databinding.CampItemSkeletonBinding) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (com.selrevel.ui.toolbar.ToolbarComponent) bindings[9]
            , (com.selrevel.databinding.CampItemSkeletonBinding) bindings[4]
            );
        setContainedBinding(this.five);
        setContainedBinding(this.four);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.one);
        // search has no entry in sViewsWithIds; it is bound through slot 1, and its tag is cleared
        // like the other bound views.
        this.search.setTag(null);
        setContainedBinding(this.six);
        setContainedBinding(this.three);
        setContainedBinding(this.two);
        setRootTag(root);
        // Starts with a full refresh, so the first executeBindings pass fills in the search text
        // and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x100 alone. Nothing is lost, because 0x100 lies
                // in the 0x182 mask and forces the search text update too.
                mDirtyFlags = 0x100L;
        }
        one.invalidateAll();
        two.invalidateAll();
        three.invalidateAll();
        four.invalidateAll();
        five.invalidateAll();
        six.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding's own flags are checked first, then the children one to six, returning at
        // the first one with pending work.
        if (one.hasPendingBindings()) {
            return true;
        }
        if (two.hasPendingBindings()) {
            return true;
        }
        if (three.hasPendingBindings()) {
            return true;
        }
        if (four.hasPendingBindings()) {
            return true;
        }
        if (five.hasPendingBindings()) {
            return true;
        }
        if (six.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 17 is handled; any other id returns false and leaves the binding untouched.
        boolean variableSet = true;
        // 17 is the viewModel variable id
        if (17 == variableId) {
            setViewModel((CampsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CampsViewModel ViewModel) {
        // Stored before bit 0x80 is set, so the pass that bit triggers reads this model; null is
        // accepted.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 & 0x182 = 0x80, so the next pass re-reads searchInput from the new model and
            // re-registers it, but it does not reinstall the text watcher.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to all six skeleton bindings so that they share it.
        super.setLifecycleOwner(lifecycleOwner);
        one.setLifecycleOwner(lifecycleOwner);
        two.setLifecycleOwner(lifecycleOwner);
        three.setLifecycleOwner(lifecycleOwner);
        four.setLifecycleOwner(lifecycleOwner);
        five.setLifecycleOwner(lifecycleOwner);
        six.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n maps to dirty bit 1 << n; for example, field 4, the five skeleton, sets
        // 0x10. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeOne((com.selrevel.databinding.CampItemSkeletonBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSearchInput((LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeThree((com.selrevel.databinding.CampItemSkeletonBinding) object, fieldId);
            case 3 :
                return onChangeTwo((com.selrevel.databinding.CampItemSkeletonBinding) object, fieldId);
            case 4 :
                return onChangeFive((com.selrevel.databinding.CampItemSkeletonBinding) object, fieldId);
            case 5 :
                return onChangeFour((com.selrevel.databinding.CampItemSkeletonBinding) object, fieldId);
            case 6 :
                return onChangeSix((com.selrevel.databinding.CampItemSkeletonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOne(CampItemSkeletonBinding One, int fieldId) {
        // Only fieldId 0 counts as a change; other ids return false and leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is outside every mask tested in executeBindings, so this bit changes
                    // only the pending state. The children run on every pass anyway.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchInput(LiveData<java.lang.String> ViewModelSearchInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 & 0x182 = 0x2, so the next pass copies the new searchInput value into
                    // the search field.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern as onChangeOne, with bit 0x4. The remaining skeleton handlers use
     * 0x8, 0x10, 0x20 and 0x40.
     */
    private boolean onChangeThree(CampItemSkeletonBinding Three, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTwo(CampItemSkeletonBinding Two, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFive(CampItemSkeletonBinding Five, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFour(CampItemSkeletonBinding Four, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSix(CampItemSkeletonBinding Six, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step, so a change that arrives
            // mid-pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Read once, after the snapshot, and may be null.
        CampsViewModel viewModel = mViewModel;
        java.lang.String androidTextSearchInputGetValue = null;
        q viewModelSearchInput = null;

        // 0x182 = 0x100 (full refresh) | 0x80 (new model) | 0x2 (searchInput changed). With only
        // 0x10 pending (skeleton five), 0x10 & 0x182 = 0, so the search text is left alone and
        // only the child bindings run.
        if ((dirtyFlags & 0x182L) != 0) {


                if (viewModel != null) {
                    // read viewModel.searchInput
                    viewModelSearchInput = viewModel.searchInput;
                }
            // Uses local field 1, the id that onFieldChange routes to
            // onChangeViewModelSearchInput. It is called even when no searchInput was found, and
            // then it passes null.
            updateLiveDataRegistration(1, viewModelSearchInput);


            // Without a model or a searchInput, the text stays null, and null is passed on to
            // setText.
            if (viewModelSearchInput != null) {
                // read the current value of viewModel.searchInput
                androidTextSearchInputGetValue = (java.lang.String) viewModelSearchInput.d();
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.search, androidTextSearchInputGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // This is guarded by 0x100 alone, so the watcher is attached after construction or
            // invalidateAll, not on every model change.
            TextViewBindingAdapter.setTextWatcher(this.search, null, null, null, searchandroidTextAttrChanged);
        }
        // The children run on every pass, whatever the flags, in the order one to six.
        ViewDataBinding.executeBindingsOn(one);
        ViewDataBinding.executeBindingsOn(two);
        ViewDataBinding.executeBindingsOn(three);
        ViewDataBinding.executeBindingsOn(four);
        ViewDataBinding.executeBindingsOn(five);
        ViewDataBinding.executeBindingsOn(six);
    }
    /* flag mapping
        flag 0 (0x1L): one
        flag 1 (0x2L): viewModel.searchInput
        flag 2 (0x4L): three
        flag 3 (0x8L): two
        flag 4 (0x10L): five
        flag 5 (0x20L): four
        flag 6 (0x40L): six
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
