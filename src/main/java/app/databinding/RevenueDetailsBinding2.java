package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsViewModel;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the revenue details screen and an included filter sheet. The search field is tied both
 * ways to viewModel.searchText: executeBindings() writes the value into the field, and searchTextListener writes
 * edits back.
 */
public class RevenueDetailsBinding2 extends RevenueDetailsBinding {
    /**
     * Sized 39, the same count passed to mapBindings() below. The static block registers it with 2, the
     * revenue_filter_sheet layout and 3. The constructor casts index 2 to a LinearLayout and index
     * 3 to PayoutFilterBinding, so these numbers must stay in step with those casts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(39);

    // view id -> index in the mapped bindings array
    public static final SparseIntArray viewIdMap;

    // pushes edits of the search field into viewModel.searchText
    public InverseBindingListener searchTextListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(RevenueDetailsBinding2.this.searchField);
            RevenueDetailsViewModel viewModel = RevenueDetailsBinding2.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If no view model is set yet, the edit is dropped, not kept for later.
            if (viewModelJavaLangObjectNull) {
                // viewModel.searchText != null
                boolean viewModelSearchTextJavaLangObjectNull = false;
                // viewModel.searchText
                androidx.lifecycle.MutableLiveData<String> viewModelSearchText = null;
                viewModelSearchText = viewModel.getQuery();

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                // searchText itself may be null, in which case nothing is written.
                if (viewModelSearchTextJavaLangObjectNull) {
                    viewModelSearchText.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Bits: 0x1 filter sheet changed, 0x2 searchText changed, 0x4 viewModel replaced, 0x8 set by
     * invalidateAll(). Starts at -1 so all bits are set until the constructor's invalidateAll() call, which leaves only
     * 0x8.
     */
    public long mDirtyFlags = -1L;

    static {
        // Indices 0 to 3 have no entry in viewIdMap: 0 is the root ConstraintLayout, 1 the search
        // EditText, 2 the LinearLayout and 3 the included sheet. The map covers 4 to 38.
        sIncludes.setIncludes(2, new String[]{"revenue_filter_sheet"}, new int[]{3}, new int[]{R.layout.revenue_filter_sheet});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title_constraint, 4);
        viewIdMap.put(R.id.revenue_title, 5);
        viewIdMap.put(R.id.tablayout_search, 6);
        viewIdMap.put(R.id.tabitem_all, 7);
        viewIdMap.put(R.id.tabitem_loves, 8);
        viewIdMap.put(R.id.tabitem_sbus, 9);
        viewIdMap.put(R.id.search_constraint, 10);
        viewIdMap.put(R.id.search_icon_close, 11);
        viewIdMap.put(R.id.filter_cancel_constraint, 12);
        viewIdMap.put(R.id.filter_pasive, 13);
        viewIdMap.put(R.id.filter_active, 14);
        viewIdMap.put(R.id.cancel_search, 15);
        viewIdMap.put(R.id.amount_constraint, 16);
        viewIdMap.put(R.id.sort_by_title, 17);
        viewIdMap.put(R.id.filter_text_container, 18);
        viewIdMap.put(R.id.filter_text, 19);
        viewIdMap.put(R.id.filter_text_cancel, 20);
        viewIdMap.put(R.id.period_text_container, 21);
        viewIdMap.put(R.id.period_text, 22);
        viewIdMap.put(R.id.period_text_cancel, 23);
        viewIdMap.put(R.id.total_balance_title, 24);
        viewIdMap.put(R.id.balance_amount_text, 25);
        viewIdMap.put(R.id.data_titles_constraint, 26);
        viewIdMap.put(R.id.data_title_action, 27);
        viewIdMap.put(R.id.data_title_action2, 28);
        viewIdMap.put(R.id.data_title_action3, 29);
        viewIdMap.put(R.id.data_title_action4, 30);
        viewIdMap.put(R.id.empty_state, 31);
        viewIdMap.put(R.id.empty_state_search, 32);
        viewIdMap.put(R.id.empty_state_title, 33);
        viewIdMap.put(R.id.empty_state_description, 34);
        viewIdMap.put(R.id.progressBar, 35);
        viewIdMap.put(R.id.recycler, 36);
        viewIdMap.put(R.id.dim_background_view, 37);
        viewIdMap.put(R.id.coordinator_viewers, 38);
    }

    public RevenueDetailsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is one more than the highest mapped index, 38.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, viewIdMap));
    }
    private RevenueDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 matches the two local field ids handled in onFieldChange(): 0 is the filter sheet and 1 is
        // searchText. The other bindings in this package pass 0 and handle no ids.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[16]
            , (TextView) bindings[25]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[15]
            , (ConstraintLayout) bindings[0]
            , (CoordinatorLayout) bindings[38]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (ConstraintLayout) bindings[26]
            , (View) bindings[37]
            , (ConstraintLayout) bindings[31]
            , (TextView) bindings[34]
            , (ImageView) bindings[32]
            , (TextView) bindings[33]
            , (ImageView) bindings[14]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[13]
            , (TextView) bindings[19]
            , (ImageView) bindings[20]
            , (ConstraintLayout) bindings[18]
            , (PayoutFilterBinding) bindings[3]
            , (TextView) bindings[22]
            , (ImageView) bindings[23]
            , (ConstraintLayout) bindings[21]
            , (ProgressBar) bindings[35]
            , (RecyclerView) bindings[36]
            , (TextView) bindings[5]
            , (EditText) bindings[1]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[17]
            , (TabItem) bindings[7]
            , (TabItem) bindings[8]
            , (TabItem) bindings[9]
            , (TabLayout) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[24]
            );
        this.bottomSheet.setTag(null);
        this.headerLayout.setTag(null);
        // the included filter sheet reports to this binding
        ViewDataBinding binding = this.include;
        if (binding != null) {
            setContainedBinding(binding);
        }
        this.searchField.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // invalidateAll() is forwarded to the included sheet before this binding's own requestRebind().
        this.include.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included sheet counts as pending here, even when this binding's own
        // flags are clear.
        if (this.include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 17 replaces the view model and sets 0x4. executeBindings() handles 0x4 like a searchText change, so
        // the field is re-read from the new model. Every other id returns false.
        if (17 == variableId) {
            this.mViewModel = (RevenueDetailsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 1 is the slot that executeBindings() passes to x() together with searchText. Unknown ids fall
        // through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterSheet((PayoutFilterBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Both change handlers act only on fieldId 0. They set a bit and return true, and the view
     * update waits for the next executeBindings(). Any other fieldId returns false and leaves the flags
     * untouched.
     */
    private boolean onChangeFilterSheet(PayoutFilterBinding FilterSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RevenueDetailsViewModel viewModel = this.mViewModel;
        LiveData<String> viewModelSearchText = null;
        String viewModelSearchTextValue = null;

        // 0xe is 0x2 | 0x4 | 0x8: searchText changed, viewModel replaced, or invalidateAll() was called. When
        // 0x1 (filter sheet change) is the only bit set, this block is skipped.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.getQuery();
                }
                updateLiveDataRegistration(1, viewModelSearchText);


                // With no view model, or no searchText, the field is given null.
                if (viewModelSearchText != null) {
                    // read viewModel.searchText.getValue()
                    viewModelSearchTextValue = viewModelSearchText.getValue();
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.searchField, viewModelSearchTextValue);
        }
        // The text listener is attached only on a pass that includes 0x8, meaning after invalidateAll(). A
        // plain value change does not attach it again.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchField, null, null, null, this.searchTextListener);
        }
        // The sheet's pending bindings run on every call, whatever bits were set.
        executeBindingsOn(this.include);
    }
}
