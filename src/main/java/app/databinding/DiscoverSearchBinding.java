/*
 * Keeps the search EditText and the searchInput LiveData of a DiscoverViewModel in step in both
 * directions. Setters and the LiveData change callback only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and pushes the current
 * value into the field. Bit 0x1 marks a change in the searchInput value, 0x2 a new view model and
 * 0x4 a full invalidate. Typing runs rebindCallback, which writes the text back into searchInput;
 * the text watcher that calls it is installed only on a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.selrevel.R;
import com.selrevel.refactor.discover.discoverfeed.DiscoverViewModel;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public class DiscoverSearchBinding extends DiscoverFeedBinding3 {
    /**
     * Maps each static layout view id to its slot in the array that mapBindings fills. Slots 0 and
     * 1, the root layout and the search field, are not listed here; they are the two views whose
     * tags the constructor clears.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.title_container, 2);
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.search_txt_container, 4);
        viewIds.put(R.id.search_container, 5);
        viewIds.put(R.id.filters_container, 6);
        viewIds.put(R.id.filter_container, 7);
        viewIds.put(R.id.search_clicked_container, 8);
        viewIds.put(R.id.tablayout_search, 9);
        viewIds.put(R.id.tabitem_top, 10);
        viewIds.put(R.id.tabitem_users, 11);
        viewIds.put(R.id.tabitem_tags, 12);
        viewIds.put(R.id.viewpager_search, 13);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4. Any
     * nonzero value means a rebind is pending. It is read and written only inside
     * synchronized(this).
     */
    public long dirtyFlags = -1L;

    // Two-way binding: writes the text of searchInput back into the view model
    public InverseBindingListener rebindCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String. The write below is dropped silently when
            // no view model is set or its searchInput is null.
            String searchInputTextValue = TextViewBindingAdapter.getTextString(searchInput);
            DiscoverViewModel viewModel = discoverViewModel;
            // is discoverViewModel != null && set searchInput
            boolean searchInputJavaLangObjectNull = (viewModel != null ? true : false);

            if (searchInputJavaLangObjectNull) {
                MutableLiveData<String> searchInputLiveData = viewModel.getSearchInput();
                boolean DiscoverViewModelSearch_InputLivedataNull = (searchInputLiveData != null ? true : false);
                if (DiscoverViewModelSearch_InputLivedataNull) {
                    searchInputLiveData.setValue(searchInputTextValue);
                }
            }
        }
    };

    public DiscoverSearchBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the length of the bindings array, slots 0 to 13, which covers the highest slot 13
        // in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIds));
    }

    private DiscoverSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed LiveData fields; it matches the single local field id 0
        // that executeBindings registers for searchInput. The casts must follow the parameter
        // order of the superclass constructor.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[7]
                , (HorizontalScrollView) bindings[6]
                , (EditText) bindings[1]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[4]
                , (TabItem) bindings[12]
                , (TabItem) bindings[10]
                , (TabItem) bindings[11]
                , (TabLayout) bindings[9]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (ViewPager) bindings[13]
        );
        this.rootLayout.setTag(null);
        this.searchInput.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can later be fetched
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind, which sets the initial text and attaches the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns instead of ORing, so any pending bits are replaced by 0x4. That is
                // enough because both masks checked in executeBindings, 0x7 and 0x4, contain 0x4.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted; any other id returns false so the caller knows this
        // layout has no such variable. A non-DiscoverViewModel value for id 17 throws
        // ClassCastException.
        if (17 == variableId) {
            setDiscoverViewModel((DiscoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiscoverViewModel(DiscoverViewModel DiscoverViewModel) {
        this.discoverViewModel = DiscoverViewModel;
        synchronized (this) {
            // Bit 0x2 makes executeBindings read searchInput again from the new model and move the
            // observer, even when the new model is null.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the slot executeBindings registers for searchInput. Other
                // ids report no change.
                return onChangeDiscoverViewModelSearch_Input((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDiscoverViewModelSearch_Input(MutableLiveData<String> DiscoverViewModelSearch_Input, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            // Returning true reports that the change affects this binding, so a rebind follows.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DiscoverViewModel viewModel = this.discoverViewModel;
        String DiscoverViewModelSearch_InputLivedataValue = null;
        LiveData<String> DiscoverViewModelSearch_InputLivedata = null;

        // 0x7 is 0x1 | 0x2 | 0x4: a value change, a new model or a full invalidate all cause
        // searchInput to be read again.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read discoverViewModel.searchInput
                    DiscoverViewModelSearch_InputLivedata = viewModel.getSearchInput();
                }
                // Registering null when there is no model removes the observer from the previous
                // model's LiveData, so that model's updates stop reaching this view.
                updateLiveDataRegistration(0, DiscoverViewModelSearch_InputLivedata);

                if (DiscoverViewModelSearch_InputLivedata != null) {
                    // read discoverViewModel.searchInput.getValue()
                    DiscoverViewModelSearch_InputLivedataValue = DiscoverViewModelSearch_InputLivedata.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model, or a null LiveData, the field receives null text.
            // TextViewBindingAdapter.setText leaves the field alone when its content already
            // matches, so the echo from rebindCallback does not reset the text.
            TextViewBindingAdapter.setText(this.searchInput, DiscoverViewModelSearch_InputLivedataValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This runs only on a full invalidate, so the watcher is attached once. The three
            // nulls mean no before, on or after text-change callbacks; only the inverse listener
            // is called.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, rebindCallback);
        }
    }
}
