/*
 * Binds a user-suggestions layout to a UserSuggestionsViewModel and keeps searchInput in two-way
 * sync with the view model's getErrorMessage() live data. A new view model or a live-data change
 * only records a bit in dirtyFlags and asks for a rebind. executeBindings() later takes the bits,
 * re-reads the live data, re-registers its observer in slot 0 and writes searchInput. The text
 * watcher that carries edits back is attached on the full rebind that the constructor sets up
 * through invalidateAll(). Every other mapped view is only located and handed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.refactor.usersuggestions.UserSuggestionsViewModel;

public class AddFriendsBinding extends UserSuggestionsBinding {
    /**
     * Maps the ids of views that have no binding expression to their index in the array from
     * mapBindings(). Indexes 0 and 1 are left out; the constructor reads them as containerLayout
     * and searchInput and clears their tags.
     */
    public static final SparseIntArray viewIdIndexes;
    // Two-way binding: pushes edited text back into the view model.
    public InverseBindingListener userQueryWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads searchInput into errorMessage, and executeBindings() writes errorMessage back into
            // searchInput, so the pair must match in both places. A null view model or live data
            // drops the edit.
            String text = TextViewBindingAdapter.getTextString(AddFriendsBinding.this.searchInput);
            UserSuggestionsViewModel userSuggestionsViewModel = AddFriendsBinding.this.userSuggestionsViewModel;
            if (userSuggestionsViewModel != null) {
                androidx.lifecycle.MutableLiveData<String> errorMessage = userSuggestionsViewModel.getErrorMessage();
                if (errorMessage != null) {
                    errorMessage.setValue(text);
                }
            }
        }
    };
    /**
     * Pending-work bits, guarded by this object's lock: 0x1 means the error-message live data
     * changed, 0x2 means a new view model, and 0x4 means a full rebind.
     */
    public long dirtyFlags;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.guideline_hor_5, 2);
        viewIdIndexes.put(R.id.guideline_hor_25, 3);
        viewIdIndexes.put(R.id.guideline_hor_75, 4);
        viewIdIndexes.put(R.id.guideline_hor_90, 5);
        viewIdIndexes.put(R.id.guideline_ver_15, 6);
        viewIdIndexes.put(R.id.guideline_ver_50, 7);
        viewIdIndexes.put(R.id.guideline_ver_85, 8);
        viewIdIndexes.put(R.id.add_friends_skip, 9);
        viewIdIndexes.put(R.id.add_friends_message, 10);
        viewIdIndexes.put(R.id.recycler, 11);
        viewIdIndexes.put(R.id.header_logo, 12);
        viewIdIndexes.put(R.id.progressBar, 13);
        viewIdIndexes.put(R.id.continue_button, 14);
        viewIdIndexes.put(R.id.continue_background, 15);
        viewIdIndexes.put(R.id.continue_text, 16);
    }

    public AddFriendsBinding(DataBindingComponent bindingComponent, View view) {
        // 17 is the array length, one past the largest index, 16, in viewIdIndexes.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, viewIdIndexes));
    }

    private AddFriendsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the count of live-data slots; only slot 0 is registered and dispatched.
        super(bindingComponent, view, 1, (TextView) bindings[10], (TextView) bindings[9], (ConstraintLayout) bindings[0], (ImageView) bindings[15], (ConstraintLayout) bindings[14], (TextView) bindings[16], (Guideline) bindings[3], (Guideline) bindings[2], (Guideline) bindings[4], (Guideline) bindings[5], (Guideline) bindings[6], (Guideline) bindings[7], (Guideline) bindings[8], (ImageView) bindings[12], (ProgressBar) bindings[13], (RecyclerView) bindings[11], (EditText) bindings[1]);
        // invalidateAll() overwrites this and leaves only 0x4, so the first pass installs the watcher.
        this.dirtyFlags = -1;
        this.containerLayout.setTag(null);
        this.searchInput.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being wiped.
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the whole pass uses the same model.
        UserSuggestionsViewModel userSuggestionsViewModel = this.userSuggestionsViewModel;
        // 7 covers all three bits, so a live-data change (0x1), a new view model (0x2) or a full
        // rebind (0x4) each re-reads the text; for example, flags 0x2 gives 0x2 here.
        long errorMessageFlags = 7L & flags;
        String errorMessage;
        if (errorMessageFlags != 0) {
            LiveData liveData;
            if (userSuggestionsViewModel != null) {
                liveData = userSuggestionsViewModel.getErrorMessage();
            } else {
                liveData = null;
            }
            // Slot 0 pairs with case 0 in onFieldChange() and bit 0x1.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                errorMessage = (String) liveData.getValue();
            } else {
                errorMessage = null;
            }
        } else {
            errorMessage = null;
        }
        // A missing view model or live data leaves errorMessage null, and that null is passed to
        // setText.
        if (errorMessageFlags != 0) {
            TextViewBindingAdapter.setText(this.searchInput, errorMessage);
        }
        // Only the full-rebind bit attaches the watcher, so it is attached on the first pass and
        // on each later invalidateAll(), not on ordinary updates.
        if ((flags & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.userQueryWatcher);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, from any source, is waiting for executeBindings().
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; no pending work is lost, because 0x4 passes both masks in
            // executeBindings().
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserSuggestionsViewModelErrorMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeUserSuggestionsViewModelErrorMessage(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Only field id 0, a change of the live data's value, marks bit 0x1; any other id returns
        // false and leaves the flags alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 17 is the only variable id this binding takes; any other id returns false, so the caller
        // knows the variable was not applied.
        if (17 != variableId) {
            return false;
        }
        setUserSuggestionsViewModel((UserSuggestionsViewModel) variable);
        return true;
    }

    @Override
    public void setUserSuggestionsViewModel(UserSuggestionsViewModel userSuggestionsViewModel) {
        // Sets bit 0x2 instead of reading the live data here; the next executeBindings() re-reads
        // getErrorMessage() from the new model and moves the slot-0 observer to it, or drops the
        // observer when the model is null.
        this.userSuggestionsViewModel = userSuggestionsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
}
