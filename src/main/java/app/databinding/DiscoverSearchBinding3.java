/*
 * Binds a discover search screen to a DiscoverViewModel by observing three LiveData values:
 * categories loading (bit 0x1, field 0), search input (0x2, field 1) and loading (0x4, field 2). A
 * new view model sets 0x8 and invalidateAll() sets 0x10. executeBindings() takes and clears the
 * flags under the lock, re-reads and re-registers only the LiveData whose masks match, and then
 * pushes the results into the bottom bar visibility, the refresh indicator and the search text.
 * Edited text flows back through searchTextWatcher into the search input LiveData, which makes the
 * text field two-way.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.selrevel.R;
import com.selrevel.refactor.discover.discoverfeed.DiscoverViewModel;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;

@SuppressWarnings("unchecked")
public class DiscoverSearchBinding3 extends DiscoverFeedBinding6 {

    /**
     * Slots 0 to 3 are not listed here: mapBindings() finds those views by their layout tags, and
     * the constructor later clears those tags.
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();

    /**
     * Starts at -1 so that every mask matches until the constructor's invalidateAll() replaces it
     * with 0x10.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndices.put(R.id.title_container, 4);
        viewIndices.put(R.id.title, 5);
        viewIndices.put(R.id.search_txt_container, 6);
        viewIndices.put(R.id.search_container, 7);
        viewIndices.put(R.id.filter_container, 8);
        viewIndices.put(R.id.post_recycler, 9);
        viewIndices.put(R.id.search_clicked_container, 10);
        viewIndices.put(R.id.tablayout_search, 11);
        viewIndices.put(R.id.tabitem_top, 12);
        viewIndices.put(R.id.tabitem_users, 13);
        viewIndices.put(R.id.tabitem_tags, 14);
        viewIndices.put(R.id.viewpager_search, 15);
    }

    public DiscoverSearchBinding3(DataBindingComponent bindingComponent, View root) {
        // 15 is the highest listed slot, so 16 slots are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIndices));
    }

    // Receives the views mapped from the layout
    private DiscoverSearchBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three local field ids, 0 to 2, that onFieldChange() dispatches on.
        super(
                bindingComponent,
                root,
                3,
                (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[8],
                (HorizontalScrollView) bindings[2],
                (VeilRecyclerFrameView) bindings[9],
                (SwipeRefreshLayout) bindings[3],
                (EditText) bindings[1],
                // panelTop is the search bar's container; panelSearching holds the search tabs and
                // pages (search_clicked_container) that the search listeners show.
                (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[10],
                (TabItem) bindings[14],
                (TabItem) bindings[12],
                (TabItem) bindings[13],
                (TabLayout) bindings[11],
                (TextView) bindings[5],
                (RelativeLayout) bindings[4],
                (ViewPager) bindings[15]
        );
        // Clears the plain tags that mapBindings() used to find the four tagged views; the binding
        // itself goes under the R.id.dataBinding key.
        this.root.setTag(null);
        bottomBar.setTag(null);
        refresh.setTag(null);
        searchInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the initial bit. Every mask in executeBindings() includes it, so the first executeBindings() after invalidateAll()
            // reads all three LiveData values and attaches the text listener.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Field ids 0, 1 and 2 are the same ids given to updateLiveDataRegistration() in executeBindings() for categoriesLoading,
        // searchInput and isLoading. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                // These unchecked casts hold because each id is registered only with the LiveData
                // type that executeBindings() reads for it.
                return onChangeViewModelCategoriesLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelSearchInput((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCategoriesLoading(MutableLiveData<Boolean> ViewModelCategoriesLoading, int fieldId) {
        // Only a BR._all notification sets bit 0x1; any other field id returns false and the flags
        // stay as they were.
        if (fieldId == com.selrevel.BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSearchInput(MutableLiveData<String> ViewModelSearchInput, int fieldId) {
        if (fieldId == com.selrevel.BR._all) {
            synchronized (this) {
                // Bit 0x2 matches only the 0x1a mask, so just the search text is read again and
                // set.
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == com.selrevel.BR._all) {
            synchronized (this) {
                // Bit 0x4 matches only the 0x1c mask, so just the refreshing state is updated.
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 17 is rejected with false; 17 is also the id that setViewModel()
        // passes to notifyPropertyChanged().
        if (17 == variableId) {
            setViewModel((DiscoverViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    // Writes text typed into the search field back to the view model
    public InverseBindingListener searchTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is written back only when both the view model and its search input LiveData
            // are non-null; otherwise the edit is dropped.
            final String textBufferValue = TextViewBindingAdapter.getTextString(searchInput);
            final DiscoverViewModel viewModel = DiscoverSearchBinding3.this.viewModel;
            boolean javaLangObjectnull1 = (viewModel != null);
            androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelsearchInputget1 = null;
            if (javaLangObjectnull1) {
                ViewModelsearchInputget1 = viewModel.getSearchInput();

                javaLangObjectnull1 = (ViewModelsearchInputget1 != null);
                if (javaLangObjectnull1) {
                    // LiveData.setValue() must run on the main thread, and text watcher callbacks
                    // arrive there.
                    ViewModelsearchInputget1.setValue(((textBufferValue)));
                }
            }
        }
    };

    @Override
    public void setViewModel(DiscoverViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is in all three masks in executeBindings(), so a new view model causes all three LiveData
            // values to be read again.
            this.dirtyFlags |= 0x8L;
        }
        // requestRebind() schedules executeBindings(), which fetches the LiveData from the new
        // model and moves all three observers to it.
        notifyPropertyChanged(17);
        super.requestRebind();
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
        long j;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives while the views are
            // being updated sets a fresh bit, which the next pass handles.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.selrevel.refactor.discover.discoverfeed.DiscoverViewModel viewModel = this.viewModel;
        int ViewModelCategoriesLoadingViewGONEViewVISIBLE;
        java.lang.String ViewModelSearchInputget;
        boolean ViewModelIsLoadingboolean;
        // 0x1f covers bits 0x1 through 0x10, so any pending flag enters this block; with none set,
        // all values keep their defaults and no view is touched.
        if ((j & 0x1fL) != 0) {
            // 0x19 is 0x10 | 0x8 | 0x1, which covers the initial pass, a new view model or a
            // categories change. For example, after setViewModel() alone j is 0x8, and 0x8 & 0x19
            // = 0x8, so the value is read.
            long categoriesLoadingDirty = j & 0x19L;
            if (categoriesLoadingDirty != 0) {
                LiveData ViewModelCategoriesLoading;
                if (viewModel != null) {
                    ViewModelCategoriesLoading = viewModel.getCategoriesLoading();
                } else {
                    ViewModelCategoriesLoading = null;
                }
                // Registering under id 0 moves the observer to this LiveData, or drops it when
                // null, so later changes reach onChangeViewModelCategoriesLoading().
                updateLiveDataRegistration(0, ViewModelCategoriesLoading);
                // safeUnbox turns a null value, or a null LiveData, into false.
                boolean ViewModelCategoriesLoadingboolean1 = ViewDataBinding.safeUnbox(
                        ViewModelCategoriesLoading != null ? (Boolean) ViewModelCategoriesLoading.getValue() : null);
                if (categoriesLoadingDirty != 0) {
                    j |= ViewModelCategoriesLoadingboolean1 ? 0x40L : 0x20L;
                }
                // true shows the bar; false hides it with GONE, which also removes its layout
                // space.
                ViewModelCategoriesLoadingViewGONEViewVISIBLE = ViewModelCategoriesLoadingboolean1 ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                ViewModelCategoriesLoadingViewGONEViewVISIBLE = 0;
            }
            // 0x1a is 0x10 | 0x8 | 0x2; a null view model or LiveData leaves the text null.
            if ((j & 0x1aL) != 0) {
                LiveData ViewModelSearchInput;
                if (viewModel != null) {
                    ViewModelSearchInput = viewModel.getSearchInput();
                } else {
                    ViewModelSearchInput = null;
                }
                updateLiveDataRegistration(1, ViewModelSearchInput);
                if (ViewModelSearchInput != null) {
                    ViewModelSearchInputget = (String) ViewModelSearchInput.getValue();
                } else {
                    ViewModelSearchInputget = null;
                }
            } else {
                ViewModelSearchInputget = null;
            }
            if ((j & 0x1cL) != 0) {
                LiveData ViewModelIsLoading;
                if (viewModel != null) {
                    // Unlike the other two values, this one is read from the isLoading field
                    // rather than through a getter.
                    ViewModelIsLoading = viewModel.isLoading;
                } else {
                    ViewModelIsLoading = null;
                }
                updateLiveDataRegistration(2, ViewModelIsLoading);
                // A null value unboxes to false, which turns the refresh indicator off.
                ViewModelIsLoadingboolean = ViewDataBinding.safeUnbox(
                        ViewModelIsLoading != null ? (Boolean) ViewModelIsLoading.getValue() : null);
            } else {
                ViewModelIsLoadingboolean = false;
            }
        } else {
            ViewModelSearchInputget = null;
            ViewModelIsLoadingboolean = false;
            ViewModelCategoriesLoadingViewGONEViewVISIBLE = 0;
        }
        // Each view is touched only when its own mask matches; for example, j = 0x4 updates only
        // the refresh state.
        if ((j & 0x19L) != 0) {
            this.bottomBar.setVisibility(ViewModelCategoriesLoadingViewGONEViewVISIBLE);
        }
        if ((j & 0x1cL) != 0) {
            this.refresh.setRefreshing(ViewModelIsLoadingboolean);
        }
        if ((j & 0x1aL) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // the value that searchTextWatcher wrote and that returns through bit 0x2 does not
            // loop or reset the cursor.
            TextViewBindingAdapter.setText(this.searchInput, ViewModelSearchInputget);
        }
        if ((j & 0x10L) != 0) {
            // The watcher is attached only on the initial pass (0x10); a view model change (0x8)
            // does not attach it again.
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, searchTextWatcher);
        }
    }

}
