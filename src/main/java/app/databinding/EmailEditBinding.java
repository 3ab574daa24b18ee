/*
 * Abstract data binding for an email edit form. It stores the root layout, three error labels,
 * three EditTexts, a progress bar and the submit button. It also holds a bindable
 * EmailEditViewModel, which a subclass sets through the abstract setViewModel. getViewModel reads
 * that field directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.refactor.emailedit.EmailEditViewModel;

public abstract class EmailEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView editConfirmError;

  @NonNull
  public final TextView editEmailError;

  @NonNull
  public final TextView editPasswordError;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText confirmEmailInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button updateEmailButton;

  /**
   * Public and not final, so it can be read either through getViewModel or directly; both give the
   * same reference.
   */
  @Bindable
  public EmailEditViewModel mViewModel;

  /**
   * Returns the field as it stands, which is null until something assigns it.
   */
  @Nullable
  public EmailEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Of its twenty view parameters, the constructor stores nine. The eight guidelines,
   * detailsLayout, scrollRoot and title are not kept.
   */
  public EmailEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView editConfirmError, TextView editEmailError, TextView editPasswordError,
      EditText emailInput, EditText confirmEmailInput, EditText codeInput,
      Guideline horizontalStart15, Guideline horizontalEnd15, Guideline horizontalEnd45,
      Guideline horizontalStart45, Guideline horizontalEnd60, Guideline horizontalStart60,
      Guideline verticalStart15, Guideline verticalEnd15, ProgressBar progressBar,
      ConstraintLayout detailsLayout, ScrollView scrollRoot, TextView title,
      Button createAccountButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.editConfirmError = editConfirmError;
    this.editEmailError = editEmailError;
    this.editPasswordError = editPasswordError;
    this.emailInput = emailInput;
    this.confirmEmailInput = confirmEmailInput;
    this.codeInput = codeInput;
    this.progressBar = progressBar;
    // The button passed as createAccountButton is exposed as updateEmailButton, after its id.
    this.updateEmailButton = createAccountButton;
  }

  /**
   * Implemented by the concrete subclass; the parameter may be null.
   */
  public abstract void setViewModel(@Nullable EmailEditViewModel viewModel);
}
