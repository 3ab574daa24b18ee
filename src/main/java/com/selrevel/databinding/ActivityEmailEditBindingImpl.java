/*
 * Connects the email-edit screen's three EditTexts to the newEmail, confirmEmail and password
 * LiveData of an EmailEditViewModel in both directions. From model to view, setViewModel and the
 * LiveData change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the flags under a lock, re-reads only the sources whose bits are set, and
 * pushes their values into the fields. From view to model, three small AfterTextChanged listeners,
 * created lazily and reused, copy each edit back into its LiveData and call onInputChanged. The
 * flag bits, the local field ids and the view index table must stay aligned, or a change would
 * refresh the wrong view.
 */
package com.selrevel.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.selrevel.R;
import com.selrevel.refactor.emailedit.EmailEditViewModel;

public class ActivityEmailEditBindingImpl extends ActivityEmailEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array that mapBindings builds. Slots 0 to 3,
   * which hold the container and the three EditTexts, have no entry here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView2, 4);
    sViewsWithIds.put(R.id.root_container, 5);
    sViewsWithIds.put(R.id.guideline_hor_5, 6);
    sViewsWithIds.put(R.id.guideline_hor_25, 7);
    sViewsWithIds.put(R.id.guideline_hor_75, 8);
    sViewsWithIds.put(R.id.guideline_hor_90, 9);
    sViewsWithIds.put(R.id.guideline_ver_15, 10);
    sViewsWithIds.put(R.id.guideline_ver_50, 11);
    sViewsWithIds.put(R.id.guideline_ver_85, 12);
    sViewsWithIds.put(R.id.guideline_ver_, 13);
    sViewsWithIds.put(R.id.title2, 14);
    sViewsWithIds.put(R.id.edit_email_error, 15);
    sViewsWithIds.put(R.id.edit_confirm_error, 16);
    sViewsWithIds.put(R.id.edit_password_error, 17);
    sViewsWithIds.put(R.id.update_email_button, 18);
    sViewsWithIds.put(R.id.progressBar, 19);
  }

  /**
   * Each listener is created on first need and then reused on every later rebind, with one
   * listener paired to each EditText.
   */
  @Nullable
  private ActivityEmailEditBindingImpl.AfterTextChangedImpl2 confirmEmailWatcher;

  @Nullable
  private ActivityEmailEditBindingImpl.AfterTextChangedImpl1 passwordWatcher;

  @Nullable
  private ActivityEmailEditBindingImpl.AfterTextChangedImpl newEmailWatcher;

  public ActivityEmailEditBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 is the length of the bindings array, one slot for each index from 0 to 19 used below.
    this(bindingComponent,root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivityEmailEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the count of observed local fields, matching registration ids 0, 1 and 2 in
    // executeBindings and onFieldChange. Each cast index must match the view's slot in
    // sViewsWithIds; for example, slot 16 is edit_confirm_error, which is passed as
    // editConfirmError.
    super(bindingComponent, root, 3
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[17]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[13]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (android.widget.ProgressBar) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ScrollView) bindings[4]
        , (android.widget.TextView) bindings[14]
        , (android.widget.Button) bindings[18]
        );
    // Resets the tags of the views that have no entry in sViewsWithIds, now that they are held in
    // fields.
    this.container.setTag(null);
    this.editTextConfirmEmail.setTag(null);
    this.editTextNewEmail.setTag(null);
    this.editTextPassword.setTag(null);
    setRootTag(root);
    // By this point the field initializer has already set mDirtyFlags to all ones, and
    // invalidateAll narrows that to 0x10 before the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is flag 4. Every test in executeBindings includes it (0x18, 0x19, 0x1a and 0x1c),
        // so a full invalidation refreshes every field and rebuilds every listener.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including bits from LiveData changes that have not been
        // applied yet.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 17 is the id of the viewModel variable
    if (17 == variableId) {
      setViewModel((com.selrevel.refactor.emailedit.EmailEditViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.selrevel.refactor.emailedit.EmailEditViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 3 (0x8) is part of 0x18, 0x19, 0x1a and 0x1c, so a new model makes executeBindings
      // re-read all three LiveData and rebuild the listeners.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the flags under the lock means a change that arrives during binding
      // sets fresh bits for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelNewEmailGetValue = null;
    java.lang.String viewModelPasswordGetValue = null;
    java.lang.String viewModelConfirmEmailGetValue = null;
    com.selrevel.refactor.emailedit.EmailEditViewModel viewModel = mViewModel;
    TextViewBindingAdapter.AfterTextChanged viewModelNewEmailWatcherValue1 = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
    TextViewBindingAdapter.AfterTextChanged viewModelConfirmEmailWatcherValue1 = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmEmail = null;
    TextViewBindingAdapter.AfterTextChanged viewModelPasswordWatcherValue1 = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewEmail = null;

    // 0x1f covers all five flags; when none are set, nothing is read.
    if ((dirtyFlags & 0x1fL) != 0) {

        // The listeners depend only on the model object, so they are rebuilt only on a model
        // change or a full invalidation. A null model leaves all three watcher values null.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            if (newEmailWatcher == null) {
                newEmailWatcher = new ActivityEmailEditBindingImpl.AfterTextChangedImpl();
            }
            viewModelNewEmailWatcherValue1 = newEmailWatcher.setValue(viewModel);
            if (passwordWatcher == null) {
                passwordWatcher = new ActivityEmailEditBindingImpl.AfterTextChangedImpl1();
            }
            viewModelPasswordWatcherValue1 = passwordWatcher.setValue(viewModel);
            if (confirmEmailWatcher == null) {
                confirmEmailWatcher = new ActivityEmailEditBindingImpl.AfterTextChangedImpl2();
            }
            viewModelConfirmEmailWatcherValue1 = confirmEmailWatcher.setValue(viewModel);
        }

        // 0x19 is flag 4, 3 or 0: a full invalidation, a new model, or a newEmail change. For
        // example, a newEmail update sets only 0x1; since 0x1 & 0x19 is nonzero, this block and
        // its setText below run while the others are skipped.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel::newEmail
                viewModelNewEmail = viewModel.newEmail;
            }
            // Registers the current newEmail under local field 0, or null when there is no model;
            // onFieldChange maps id 0 back to flag 0x1.
            updateLiveDataRegistration(0, viewModelNewEmail);

            if (viewModelNewEmail != null) {
                // read viewModel.newEmail.getValue()
                viewModelNewEmailGetValue = viewModelNewEmail.getValue();
            }
        }

        // 0x1a joins flag 1 for confirmEmail with the model flag and the full-refresh flag;
        // registration id 1 pairs with case 1 in onFieldChange.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel::confirmEmail
                viewModelConfirmEmail = viewModel.confirmEmail;
            }
            updateLiveDataRegistration(1, viewModelConfirmEmail);

            if (viewModelConfirmEmail != null) {
                // read viewModel.confirmEmail.getValue()
                viewModelConfirmEmailGetValue = viewModelConfirmEmail.getValue();
            }
        }

        // 0x1c uses flag 2 for password; registration id 2 pairs with case 2 in onFieldChange.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                // read viewModel::password
                viewModelPassword = viewModel.password;
            }
            updateLiveDataRegistration(2, viewModelPassword);

            if (viewModelPassword != null) {
                // read viewModel.password.getValue()
                viewModelPasswordGetValue = viewModelPassword.getValue();
            }
        }
    }
    // With no model or no value, the field gets null text, because the read variables keep their
    // null defaults.
    if ((dirtyFlags & 0x1aL) != 0) {
        TextViewBindingAdapter.setText(this.editTextConfirmEmail, viewModelConfirmEmailGetValue);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // With a null model, all three watcher values are null, and null is passed for each field.
        TextViewBindingAdapter.setTextWatcher(this.editTextConfirmEmail, null, null, viewModelConfirmEmailWatcherValue1, null);
        TextViewBindingAdapter.setTextWatcher(this.editTextNewEmail, null, null, viewModelNewEmailWatcherValue1, null);
        TextViewBindingAdapter.setTextWatcher(this.editTextPassword, null, null, viewModelPasswordWatcherValue1, null);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        TextViewBindingAdapter.setText(this.editTextNewEmail, viewModelNewEmailGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        TextViewBindingAdapter.setText(this.editTextPassword, viewModelPasswordGetValue);
    }
  }
  // Listener Stub Implementations
  public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
    private com.selrevel.refactor.emailedit.EmailEditViewModel value;
    /**
     * Returns null for a null model, so executeBindings hands no listener to the field; otherwise
     * it returns this same reused instance.
     */
    public AfterTextChangedImpl setValue(com.selrevel.refactor.emailedit.EmailEditViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void afterTextChanged(Editable editable) {
        // Writes the edited text into newEmail, where the registered observer can set flag 0x1 and
        // rebind the field with the same text. onInputChanged then lets the model react to the new
        // input.
        value.newEmail.setValue(editable.toString());
        value.onInputChanged();
    }
  }
  public static class AfterTextChangedImpl1 implements TextViewBindingAdapter.AfterTextChanged{
    private com.selrevel.refactor.emailedit.EmailEditViewModel value;
    public AfterTextChangedImpl1 setValue(com.selrevel.refactor.emailedit.EmailEditViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void afterTextChanged(Editable editable) {
        // Same flow as the newEmail listener, but it writes to password, which is observed under
        // flag 0x4.
        value.password.setValue(editable.toString());
        value.onInputChanged();
    }
  }
  public static class AfterTextChangedImpl2 implements TextViewBindingAdapter.AfterTextChanged{
    private com.selrevel.refactor.emailedit.EmailEditViewModel value;
    public AfterTextChangedImpl2 setValue(com.selrevel.refactor.emailedit.EmailEditViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void afterTextChanged(Editable editable) {
        // Same flow again, writing to confirmEmail, which is observed under flag 0x2.
        value.confirmEmail.setValue(editable.toString());
        value.onInputChanged();
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateLiveDataRegistration: 0 for newEmail, 1 for
    // confirmEmail, 2 for password. Any other id is ignored and reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelNewEmail((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelConfirmEmail((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for any change of the observed value
  private boolean onChangeViewModelNewEmail(MutableLiveData<String> ViewModelNewEmail, int fieldId) {
    // Only fieldId 0 marks flag 0x1; returning true reports that this binding changed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelConfirmEmail(MutableLiveData<String> ViewModelConfirmEmail, int fieldId) {
    // Marks flag 0x2, which selects the confirmEmail block and its setText.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
    // Marks flag 0x4, which selects the password block and its setText.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.newEmail
      flag 1 (0x2L): viewModel.confirmEmail
      flag 2 (0x4L): viewModel.password
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
