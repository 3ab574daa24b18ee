/*
 * Binds a discover feed layout to a view model's search query in both directions. The query
 * LiveData's value is shown in footerText, and typing in footerText is written back into that
 * LiveData. The public constructor collects 14 views with mapBindings, hands them to the
 * superclass, then calls invalidateAll to schedule the first full pass. Three bits of dirtyFlags,
 * guarded by this object's lock, record what changed: 0x1 the query LiveData, 0x2 the view model,
 * 0x4 everything. executeBindings consumes those bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class DiscoverFeedBinding2 extends DiscoverBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 2 have no entry here, so
     * mapBindings finds those views through their binding tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.skeleton_selrevel_plus, 3);
        viewIdMap.put(R.id.skeleton_selrevel_misabex, 4);
        viewIdMap.put(R.id.skeleton_selrevel_audio, 5);
        viewIdMap.put(R.id.toolbarContainer, 6);
        viewIdMap.put(R.id.topIcon, 7);
        viewIdMap.put(R.id.refresh_discover_list, 8);
        viewIdMap.put(R.id.post_recycler, 9);
        viewIdMap.put(R.id.rooms, 10);
        viewIdMap.put(R.id.navigateButton, 11);
        viewIdMap.put(R.id.icon, 12);
        viewIdMap.put(R.id.createContentText, 13);
    }

    // Inverse Binding Event Handlers
    public InverseBindingListener refreshTextListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of viewModel.searchQuery
            String refresh = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(footerText);
            com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsViewModel viewModelSearchQuery = mViewModel;
            boolean viewModelSearchQueryJavaLangObjectNull = (viewModelSearchQuery) != (null);
            if (viewModelSearchQueryJavaLangObjectNull) {
                // the live data may be missing; then the text is not written back
                boolean viewModelSearchQueryJavaLangObjectNullViewModelSearchQuery = (viewModelSearchQuery.getSearchQuery()) != (null);
                if (viewModelSearchQueryJavaLangObjectNullViewModelSearchQuery) {

                    viewModelSearchQuery.getSearchQuery().setValue(refresh);
                }
            }
        }
    };
    /**
     * Starts at -1 only until the constructor's invalidateAll replaces it with 0x4; any nonzero
     * value means a pass is pending.
     */
    public long dirtyFlags = -1L;

    public DiscoverFeedBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, viewIdMap));
    }

    private DiscoverFeedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, local field id 0, for the searchQuery LiveData.
        // The arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[7]
        );

        // Clears the tags that mapping used to locate these views.
        rootLayout.setTag(null);
        topLayout.setTag(null);
        footerText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
    public void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelSearchQueryD = null;
        com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSearchQueryA = null;

        // Any of the three bits rereads the query. For example, setViewModel leaves 0x2, and 0x2 &
        // 0x7 is nonzero, so the new model's LiveData is registered and its value shown.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.searchQuery
                        viewModelSearchQueryA = viewModel.getSearchQuery();
                    }
                    // Swaps the observed LiveData for local field id 0; a null drops observation.
                    // Changes are delivered only once a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, viewModelSearchQueryA);


                    if (viewModelSearchQueryA != null) {
                        // read viewModel.searchQuery's current value
                        viewModelSearchQueryD = viewModelSearchQueryA.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelSearchQueryD);
        }
        // The watcher is attached only on a full pass; a new viewModel reuses it, and it reads
        // this.mViewModel at the time of each edit.
        if ((dirtyFlags & 0x4L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.footerText
                            , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                            , refreshTextListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the searchQuery LiveData registered in executeBindings; no other local
                // id exists, so the rest return false.
                return onChangeViewModelSearchQuery((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchQuery(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchQuery, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true after setting 0x1 makes the binding schedule a rebind.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 17 is the view model's variable id, the same one passed to notifyPropertyChanged; other
        // ids return false so the caller knows they are not for this layout.
        if (17 == variableId) {
            setViewModel((com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

}
