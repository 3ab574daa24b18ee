/*
 * Drives a tags tab from a view model: the empty text is shown or hidden from an isEmpty LiveData,
 * and the refresh spinner follows an isLoading LiveData. Changes come in through three routes,
 * each ORing a bit into dirtyFlags: setTagsTabViewModel() for a new model, the onChange handlers
 * for LiveData updates, and invalidateAll() for a full rebind. executeBindings() takes and clears
 * the bits under the lock. It then re-reads only the LiveData whose bits are involved,
 * re-registers observers in slots 0 and 1, and updates the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.R;
import com.selrevel.refactor.discover.tagstab.TagsTabViewModel;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public class TagsTabBinding2 extends TagsTabBinding {

    /**
     * Only the list has an id entry, at slot 3; slots 0 to 2 are filled by mapBindings from view
     * tags, and two of those tags are cleared after construction.
     */
    public static final SparseIntArray tagsViewIds;
    static {
        tagsViewIds = new SparseIntArray();
        tagsViewIds.put(R.id.recycler_tags, 3);
    }
    /**
     * Bits: 0x1 isEmpty changed, 0x2 isLoading changed, 0x4 view model replaced, 0x8 full rebind
     * from invalidateAll().
     */
    public long dirtyFlags = -1L;


    public TagsTabBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root, the refresh layout, the empty text and the list, indexed 0 to
        // 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, tagsViewIds));
    }

    private TagsTabBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots, and executeBindings() uses exactly indexes 0 and 1
        // for the isEmpty and isLoading registrations.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (VeilRecyclerFrameView) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
            );
        // With the views held in fields, their mapping tags are cleared; the list at slot 3 was
        // found by id and is left alone.
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        this.refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared together under the lock, so a change that arrives during
        // the pass sets new bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so both branches see the same model even if setTagsTabViewModel()
        // runs on another thread mid-pass.
        TagsTabViewModel tagsTabViewModel = this.tagsTabViewModel;
        int tagsTabViewModelIsEmptyIsVisibleGone = 0;
        LiveData<Boolean> tagsTabViewModelIsEmpty = null;
        LiveData<Boolean> tagsTabViewModelIsLoading = null;
        Boolean tagsTabViewModelIsEmptyIsEmpty = null;
        Boolean tagsTabViewModelIsLoadingIsLoading = null;
        boolean tagsTabViewModelIsLoadingUnboxed = false;
        boolean tagsTabViewModelIsEmptyUnboxed = false;

        // 0xf covers the four bits listed on the field; if none is set, nothing is read and no
        // view is touched.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8, so isEmpty is re-read when it changed, when the model was
            // replaced, or on a full rebind, but not when only isLoading changed.
            if ((dirtyFlags & 0xdL) != 0) {

                if (tagsTabViewModel != null) {
                    // read tagsTabViewModel.isEmpty
                    tagsTabViewModelIsEmpty = tagsTabViewModel.isEmpty();
                }
                // Registering slot 0 swaps the observer onto the current LiveData; with a null
                // model it passes null, which drops the old observer.
                updateLiveDataRegistration(0, tagsTabViewModelIsEmpty);

                // With a null model or null LiveData the value stays null, and safeUnbox turns
                // that into false, so the empty text ends up GONE.
                if (tagsTabViewModelIsEmpty != null) {
                    // read tagsTabViewModel.isEmpty.getValue()
                    tagsTabViewModelIsEmptyIsEmpty = tagsTabViewModelIsEmpty.getValue();
                }

                // read ViewDataBinding.safeUnbox(tagsTabViewModelIsEmptyIsEmpty)
                tagsTabViewModelIsEmptyUnboxed = ViewDataBinding.safeUnbox(tagsTabViewModelIsEmptyIsEmpty);
                if (dirtyFlags != 0) {
                    if (tagsTabViewModelIsEmptyUnboxed) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read (ViewDataBinding.safeUnbox(tagsTabViewModelIsEmptyIsEmpty)) ? View.VISIBLE : View.GONE
                tagsTabViewModelIsEmptyIsVisibleGone = ((tagsTabViewModelIsEmptyUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2 | 0x4 | 0x8. For example, flags of 0x2 alone give 0x2 & 0xd = 0, which
            // skips the isEmpty branch, while 0x2 & 0xe = 0x2 re-reads isLoading.
            if ((dirtyFlags & 0xeL) != 0) {

                if (tagsTabViewModel != null) {
                    // read tagsTabViewModel.isLoading
                    tagsTabViewModelIsLoading = tagsTabViewModel.isLoading;
                }
                // Slot 1 is the isLoading observer; its changes come back through onFieldChange
                // with localFieldId 1.
                updateLiveDataRegistration(1, tagsTabViewModelIsLoading);

                if (tagsTabViewModelIsLoading != null) {
                    // read tagsTabViewModel.isLoading.getValue()
                    tagsTabViewModelIsLoadingIsLoading = tagsTabViewModelIsLoading.getValue();
                }

                // read ViewDataBinding.safeUnbox(tagsTabViewModelIsLoadingIsLoading)
                tagsTabViewModelIsLoadingUnboxed = ViewDataBinding.safeUnbox(tagsTabViewModelIsLoadingIsLoading);
            }
        }
        // The view is written under the same mask as the read, so it never receives the default 0
        // when isEmpty was not re-read.
        if ((dirtyFlags & 0xdL) != 0) {
            this.emptyText.setVisibility(tagsTabViewModelIsEmptyIsVisibleGone);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null model or value unboxes to false, which stops the refresh indicator.
            this.refreshLayout.setRefreshing(tagsTabViewModelIsLoadingUnboxed);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets 0x8 rather than ORing it, and 0x8 falls inside both 0xd and 0xe, so the next
            // pass re-reads both LiveData and rewrites both views.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 17 is claimed; any other id returns false, and a value of the wrong type makes
        // the cast throw.
        if (17 == variableId) {
            setTagsTabViewModel((TagsTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 is isEmpty and 1
        // is isLoading; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTagsTabViewModelIsEmpty((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeTagsTabViewModelIsLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTagsTabViewModelIsEmpty(androidx.lifecycle.MutableLiveData TagsTabViewModelIsEmpty, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other id leaves the flags alone and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTagsTabViewModelIsLoading(androidx.lifecycle.MutableLiveData TagsTabViewModelIsLoading, int fieldId) {
        // Bit 0x2 lies only in the 0xe mask, so this change refreshes the spinner without touching
        // the empty text.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTagsTabViewModel(TagsTabViewModel TagsTabViewModel) {
        // The model is stored before the bit is set, so a pass triggered by requestRebind() reads
        // the new instance; the resulting 0x4 matches both masks and re-reads both LiveData.
        this.tagsTabViewModel = TagsTabViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies listeners of property 17 before requesting the rebind that applies the new
        // model to the views.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

}
