/*
 * Abstract data binding that keeps four views of a two-field entry layout: the root
 * ConstraintLayout, two EditTexts and a submit Button. It declares no bindable variables, so it
 * only gives typed access to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class CodeEntryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final Button submitButton;

  /**
   * Renames views as it stores them: phoneNumberInput becomes firstInput,
   * secondaryPhoneNumberInput becomes secondInput and continueButton becomes submitButton. The
   * eight guidelines, detailsLayout, scrollRoot and title are not stored.
   */
  public CodeEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText phoneNumberInput, EditText secondaryPhoneNumberInput,
      Guideline horizontalStart15, Guideline horizontalEnd25, Guideline horizontalStart45,
      Guideline horizontalEnd60, Guideline horizontalStart62, Guideline horizontalEnd70,
      Guideline verticalGuideLeft, Guideline verticalGuideRight, ConstraintLayout detailsLayout,
      ScrollView scrollRoot, TextView title, Button continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstInput = phoneNumberInput;
    this.secondInput = secondaryPhoneNumberInput;
    this.submitButton = continueButton;
  }

}
