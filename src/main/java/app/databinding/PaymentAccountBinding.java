/*
 * Abstract data binding for a payment card form. It keeps the root layout, a DatePicker and four
 * EditTexts (cardNumberInput, expiryInput, cvvInput and nameInput). It also holds a bindable
 * PaymentAccountViewModel, set through the abstract setViewModel, which accepts null.
 */
package app.databinding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.refactor.payment.PaymentAccountViewModel;

public abstract class PaymentAccountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final EditText cardNumberInput;

  @NonNull
  public final EditText expiryInput;

  @NonNull
  public final EditText cvvInput;

  @NonNull
  public final EditText nameInput;

  @Bindable
  public PaymentAccountViewModel mViewModel;

  /**
   * Stores six views under their own names. The eight guidelines, cardLayout, cardNumberText,
   * textView16 and endSeparator are not kept. nameInput comes after the guidelines in the argument
   * list, so argument order differs from field order.
   */
  public PaymentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, DatePicker datePicker, EditText cardNumberInput,
      EditText expiryInput, EditText cvvInput, Guideline horHelper5, Guideline horHelper25,
      Guideline horHelper45, Guideline horHelper55, Guideline horHelper75, Guideline horHelper95,
      Guideline verHelper15, Guideline verHelper85, ConstraintLayout cardLayout, EditText nameInput,
      TextView cardNumberText, TextView textView16, TextView endSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.datePicker = datePicker;
    this.cardNumberInput = cardNumberInput;
    this.expiryInput = expiryInput;
    this.cvvInput = cvvInput;
    this.nameInput = nameInput;
  }

  public abstract void setViewModel(@Nullable PaymentAccountViewModel viewModel);
}
