/*
 * Keeps three text inputs and an email-edit view model in step in both directions. The view
 * model's email, confirmEmail and password LiveData are observed through local fields 0 to 2. A
 * change sets a dirty bit and requests a rebind, and executeBindings then copies the new values
 * into the inputs. In the other direction, three watcher objects write each edited text back into
 * the matching LiveData and call updateButtonState. mDirtyFlags is the shared state: setters and
 * change callbacks OR bits into it under a lock, and executeBindings takes and clears them in one
 * step.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.selrevel.R;
import com.selrevel.refactor.emailedit.EmailEditViewModel;

public class EmailEditBinding2 extends EmailEditBinding {

    /**
     * Ids start at slot 4 because slot 0 and slots 1 to 3 hold the root and the three inputs.
     * These are the views whose lookup tags the constructor clears. Every index must stay below
     * the 20 slots requested.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.scrollView2, 4);
        viewIdToIndex.put(R.id.root_container, 5);
        viewIdToIndex.put(R.id.guideline_hor_5, 6);
        viewIdToIndex.put(R.id.guideline_hor_25, 7);
        viewIdToIndex.put(R.id.guideline_hor_75, 8);
        viewIdToIndex.put(R.id.guideline_hor_90, 9);
        viewIdToIndex.put(R.id.guideline_ver_15, 10);
        viewIdToIndex.put(R.id.guideline_ver_50, 11);
        viewIdToIndex.put(R.id.guideline_ver_85, 12);
        viewIdToIndex.put(R.id.guideline_ver_, 13);
        viewIdToIndex.put(R.id.title2, 14);
        viewIdToIndex.put(R.id.edit_email_error, 15);
        viewIdToIndex.put(R.id.edit_confirm_error, 16);
        viewIdToIndex.put(R.id.edit_password_error, 17);
        viewIdToIndex.put(R.id.update_email_button, 18);
        viewIdToIndex.put(R.id.progressBar, 19);
    }
    // listeners
    public EmailEditBinding2.EmailWatcher emailWatcher;
    /**
     * Each watcher is created the first time executeBindings needs it and is then reused, with
     * only its view model reference replaced.
     */
    public EmailEditBinding2.PasswordWatcher passwordWatcher;
    public EmailEditBinding2.ConfirmWatcher confirmWatcher;

    public EmailEditBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIdToIndex));
    }
    private EmailEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three local observer slots, matching registration ids 0, 1 and 2 in
        // executeBindings.
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[0], (TextView) bindings[16],
                (TextView) bindings[15], (TextView) bindings[17],
                (EditText) bindings[2], (EditText) bindings[1], (EditText) bindings[3], (Guideline) bindings[7],
                (Guideline) bindings[6], (Guideline) bindings[8], (Guideline) bindings[9], (Guideline) bindings[13],
                (Guideline) bindings[10], (Guideline) bindings[11], (Guideline) bindings[12],
                (ProgressBar) bindings[19], (ConstraintLayout) bindings[5], (ScrollView) bindings[4],
                (TextView) bindings[14], (Button) bindings[18]);
        this.rootLayout.setTag(null);
        // These three inputs are the tagged slots 1 to 3, and clearing the tags removes the
        // markers mapBindings relied on.
        this.confirmEmailInput.setTag(null);
        this.emailInput.setTag(null);
        this.codeInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. Every mask in executeBindings includes it (0x18,
                // 0x19, 0x1a and 0x1c), so one pass refreshes all the text and all the watchers.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 17 is the same id that setViewModel passes to notifyPropertyChanged. Any other id is
        // refused with false.
        if (17 == variableId) {
            setViewModel((EmailEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(EmailEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read and re-register all three LiveData and re-point
            // the watchers at this view model.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property listeners under the same id that setVariable accepts.
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is email, 1 is
        // confirmEmail and 2 is password. An unknown slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmEmail((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData ViewModelEmail, int fieldId) {
        // fieldId 0 means the whole value changed. Returning true lets the base class request a
        // rebind, while other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmEmail(androidx.lifecycle.MutableLiveData ViewModelConfirmEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared together under the lock. A change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConfirmEmailGet = null;
        LiveData viewModelConfirmEmail = null;
        java.lang.String viewModelEmailGet = null;
        EmailEditViewModel viewModel = this.mViewModel;
        java.lang.String viewModelPasswordGet = null;
        LiveData viewModelEmail = null;
        LiveData viewModelPassword = null;
        EmailEditBinding2.EmailWatcher viewModelEmailWatcher = null;
        EmailEditBinding2.PasswordWatcher viewModelPasswordWatcher = null;
        EmailEditBinding2.ConfirmWatcher viewModelConfirmWatcher = null;

        // The bits are 0x1 email, 0x2 confirmEmail, 0x4 password, 0x8 view model and 0x10
        // invalidateAll. For example, a password change sets 0x4. Since 0x4 & 0x1c is nonzero, the
        // password is re-read and codeInput is updated. Since 0x4 & 0x18 and 0x4 & 0x19 are both
        // 0, the watchers and the email field are left alone.
        if ((dirtyFlags & 0x1fL) != 0) {
            // With a null view model no watcher is fetched, so the setTextWatcher calls below pass
            // null. That detaches any earlier watcher instead of leaving it pointed at an old
            // model.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // the watchers are reused and only pointed at the current view model
                viewModelEmailWatcher = this.emailWatcher;
                if (viewModelEmailWatcher == null) {
                    viewModelEmailWatcher = new EmailEditBinding2.EmailWatcher();
                    this.emailWatcher = viewModelEmailWatcher;
                }
                viewModelEmailWatcher.value = viewModel;
                viewModelPasswordWatcher = this.passwordWatcher;
                if (viewModelPasswordWatcher == null) {
                    viewModelPasswordWatcher = new EmailEditBinding2.PasswordWatcher();
                    this.passwordWatcher = viewModelPasswordWatcher;
                }
                viewModelPasswordWatcher.value = viewModel;
                viewModelConfirmWatcher = this.confirmWatcher;
                if (viewModelConfirmWatcher == null) {
                    viewModelConfirmWatcher = new EmailEditBinding2.ConfirmWatcher();
                    this.confirmWatcher = viewModelConfirmWatcher;
                }
                viewModelConfirmWatcher.value = viewModel;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                // Registration runs even for a null LiveData, which drops the observer left from a
                // previous view model. The value read then stays null, and null text is written to
                // the field.
                updateLiveDataRegistration(0, viewModelEmail);
                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailGet = (java.lang.String) viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.confirmEmail
                    viewModelConfirmEmail = viewModel.getConfirmEmail();
                }
                // Same pattern as for email, but on slot 1 and bit 0x2, feeding confirmEmailInput.
                updateLiveDataRegistration(1, viewModelConfirmEmail);
                if (viewModelConfirmEmail != null) {
                    // read viewModel.confirmEmail.getValue()
                    viewModelConfirmEmailGet = (java.lang.String) viewModelConfirmEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                // Slot 2 and bit 0x4 carry the password into codeInput.
                updateLiveDataRegistration(2, viewModelPassword);
                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGet = (java.lang.String) viewModelPassword.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The adapter skips text equal to what the view already shows. So a value echoed back
            // after a watcher writes it does not overwrite the input again.
            TextViewBindingAdapter.setText(this.confirmEmailInput, viewModelConfirmEmailGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // These run only when the view model or everything changed, so plain value updates
            // never swap listeners.
            TextViewBindingAdapter.setTextWatcher(this.confirmEmailInput, null, null, viewModelConfirmWatcher, null);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, viewModelEmailWatcher, null);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, viewModelPasswordWatcher, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelPasswordGet);
        }
    }
    // Listener Stub Implementations
    public static class EmailWatcher implements TextViewBindingAdapter.AfterTextChanged {
        public EmailEditViewModel value;
        @Override
        public void afterTextChanged(Editable editable) {
            // The value field is always set before use: executeBindings attaches a watcher only
            // after giving it a non-null view model.
            value.getEmail().setValue(editable.toString());
            value.updateButtonState();
        }
    }
    public static class PasswordWatcher implements TextViewBindingAdapter.AfterTextChanged {
        public EmailEditViewModel value;
        @Override
        public void afterTextChanged(Editable editable) {
            // Each keystroke in the code input becomes the new password value, and the button
            // state is then recomputed from the model.
            value.getPassword().setValue(editable.toString());
            value.updateButtonState();
        }
    }
    public static class ConfirmWatcher implements TextViewBindingAdapter.AfterTextChanged {
        public EmailEditViewModel value;
        @Override
        public void afterTextChanged(Editable editable) {
            value.getConfirmEmail().setValue(editable.toString());
            value.updateButtonState();
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
