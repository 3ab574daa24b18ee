/*
 * Connects an account-verification form to an AccountVerifyViewModel in both directions:
 * executeBindings copies the model's document number, full name and document type into three
 * EditText fields, and three InverseBindingListener objects copy each field's edited text back
 * through the matching setter. Bits in pendingFlags record what changed, with 0x1 meaning a new
 * view model and 0x2 a full invalidation. Setters and invalidateAll set bits under the object lock
 * and request a rebind, and executeBindings takes and clears the bits, then does only the work
 * those bits call for.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrevel.R;
import com.selrevel.refactor.accountverify.AccountVerifyViewModel;

public class AccountVerifyBinding2 extends AccountVerifyBinding {
  /**
   * Slots 4 to 19 of the array built by mapBindings come from these ids; slots 0 to 3 are filled
   * from the layout's own binding tags.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.scrollView2, 4);
    VIEW_IDS.put(R.id.root_container, 5);
    VIEW_IDS.put(R.id.guideline_hor_5, 6);
    VIEW_IDS.put(R.id.guideline_hor_25, 7);
    VIEW_IDS.put(R.id.guideline_ver_15, 8);
    VIEW_IDS.put(R.id.guideline_ver_50, 9);
    VIEW_IDS.put(R.id.guideline_ver_85, 10);
    VIEW_IDS.put(R.id.guideline_ver_, 11);
    VIEW_IDS.put(R.id.how_get_paid, 12);
    VIEW_IDS.put(R.id.you_current_plan, 13);
    VIEW_IDS.put(R.id.message, 14);
    VIEW_IDS.put(R.id.attach_a_photo_text, 15);
    VIEW_IDS.put(R.id.message2, 16);
    VIEW_IDS.put(R.id.button_send, 17);
    VIEW_IDS.put(R.id.button_send_text, 18);
    VIEW_IDS.put(R.id.image_test, 19);
  }

  /**
   * Starts at -1 (all bits set) so the binding reads as dirty until the constructor's
   * invalidateAll narrows it to 0x2.
   */
  public long pendingFlags = -1L;

  public AccountVerifyBinding2(DataBindingComponent _bindingComponent, View _root) {
    // 20 is the slot count, one for each index 0 to 19 that the private constructor reads.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 20, null, VIEW_IDS));
  }

  private AccountVerifyBinding2(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0, (TextView) _bindings[15], (ImageView) _bindings[17],
        (TextView) _bindings[18], (EditText) _bindings[3], (ConstraintLayout) _bindings[0], (EditText) _bindings[1],
        (EditText) _bindings[2], (Guideline) _bindings[7], (Guideline) _bindings[6], (Guideline) _bindings[11],
        (Guideline) _bindings[8], (Guideline) _bindings[9], (Guideline) _bindings[10], (TextView) _bindings[12],
        (ImageView) _bindings[19], (TextView) _bindings[14], (TextView) _bindings[16], (ConstraintLayout) _bindings[5],
        (ScrollView) _bindings[4], (TextView) _bindings[13]);
    this.emailInput.setTag(null);
    this.passwordInput.setTag(null);
    this.formContainer.setTag(null);
    this.confirmInput.setTag(null);
    setRootTag(_root);
    // Ending with invalidateAll makes the first rebind run every branch of executeBindings, so
    // text is filled and the watchers are attached.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 still passes the 0x3
      // mask and the text is refreshed anyway.
      pendingFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 17: id of the view model variable
    if (17 == variableId) {
      setViewModel((AccountVerifyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AccountVerifyViewModel ViewModel) {
    // Only the flag update is done under the lock; notifyPropertyChanged(17) then tells this
    // binding's listeners that the view model variable changed.
    this.viewModel = ViewModel;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags in one locked step means a change made while bindings run
      // sets fresh bits and schedules its own rebind instead of being lost.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    java.lang.String viewModelEmailUserEditandroidTextAttrChanged = null;
    java.lang.String viewModelPasswordUserEditandroidTextAttrChanged = null;
    java.lang.String viewModelConfirmPasswordEditandroidTextAttrChanged = null;
    // Reading the field once keeps all three getters on the same model even if setViewModel runs
    // at the same time.
    com.selrevel.refactor.accountverify.AccountVerifyViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          viewModelEmailUserEditandroidTextAttrChanged = viewModel.getDocumentNumber();
          viewModelPasswordUserEditandroidTextAttrChanged = viewModel.getFullName();
          viewModelConfirmPasswordEditandroidTextAttrChanged = viewModel.getDocumentType();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // emailInput, passwordInput and confirmInput receive the document number, full name and
      // document type respectively; with a null model all three are given null.
      TextViewBindingAdapter.setText(this.emailInput, viewModelEmailUserEditandroidTextAttrChanged);
      TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordUserEditandroidTextAttrChanged);
      TextViewBindingAdapter.setText(this.confirmInput, viewModelConfirmPasswordEditandroidTextAttrChanged);
    }
    // Watchers are attached only on bit 0x2. For example, setViewModel alone leaves flags at 0x1,
    // so the text updates and the watchers attached earlier stay in place.
    if ((dirtyFlags & 0x2L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, nameWatcher);
      TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, codeWatcher);
      TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, emailWatcher);
    }
  }
  // Listener Stub Implementations
  public InverseBindingListener nameWatcher = new InverseBindingListener(){

    @Override
    public void onChange() {
      // Reads emailInput's current text and passes it to setDocumentNumber on whichever model is
      // bound at that moment; nothing happens when no model is bound.
      java.lang.String androidTextAttrChanged = TextViewBindingAdapter.getTextString(emailInput);
      com.selrevel.refactor.accountverify.AccountVerifyViewModel viewModel = AccountVerifyBinding2.this.viewModel;
      if (viewModel != null) {
        viewModel.setDocumentNumber(androidTextAttrChanged);
      }
    }
  };
  public InverseBindingListener codeWatcher = new InverseBindingListener(){

    @Override
    public void onChange() {
      // Same path for passwordInput, feeding setFullName.
      java.lang.String androidTextAttrChanged = TextViewBindingAdapter.getTextString(passwordInput);
      com.selrevel.refactor.accountverify.AccountVerifyViewModel viewModel = AccountVerifyBinding2.this.viewModel;
      if (viewModel != null) {
        viewModel.setFullName(androidTextAttrChanged);
      }
    }
  };
  public InverseBindingListener emailWatcher = new InverseBindingListener(){

    @Override
    public void onChange() {
      // Same path for confirmInput, feeding setDocumentType.
      java.lang.String androidTextAttrChanged = TextViewBindingAdapter.getTextString(confirmInput);
      com.selrevel.refactor.accountverify.AccountVerifyViewModel viewModel = AccountVerifyBinding2.this.viewModel;
      if (viewModel != null) {
        viewModel.setDocumentType(androidTextAttrChanged);
      }
    }
  };
}
