/*
 * Holds the views of the payment account form. These are the bank and debit sections with their
 * indicators and labels, a container, and edit fields for card number, country, CVC, expiry date
 * and postal code. The constructor receives twenty-six views and keeps twelve. The ten guidelines,
 * the top field panel, the title, the generic label and the error label are not kept. A
 * PaymentAccountViewModel slot is filled through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.refactor.payment.PaymentAccountViewModel;

/**
 * Represents the payment account layout.
 */
public abstract class PaymentAccountBinding3 extends ViewDataBinding {
  public final ConstraintLayout constrainBank;
  public final ConstraintLayout constrainDebit;
  public final ConstraintLayout container;
  public final EditText cardNumberEdit;
  public final EditText countryEdit;
  public final EditText cvcEdit;
  public final EditText expiryDateEdit;
  public final EditText postalCodeEdit;
  /**
   * Typed as a plain View, so only View methods such as visibility apply without a cast.
   */
  public final View indicatorBank;
  public final View indicatorDebit;
  public final TextView textBankAccount;
  public final TextView textDebitCard;
  /**
   * Null until assigned, because the constructor does not set it.
   */
  public PaymentAccountViewModel viewModel;

  public PaymentAccountBinding3(
      Object bindingComponent,
      View root,
      int localFieldCount,
      ConstraintLayout constrainBank,
      ConstraintLayout constrainDebit,
      ConstraintLayout container,
      EditText cardNumberEdit,
      EditText countryEdit,
      EditText cvcEdit,
      EditText expiryDateEdit,
      EditText postalCodeEdit,
      Guideline guideline50,
      Guideline guideline100,
      Guideline guideline1,
      Guideline guideline2,
      Guideline guideline3,
      Guideline guideline,
      Guideline guideline74,
      Guideline guideline16,
      Guideline guideline49,
      Guideline guideline48,
      View indicatorBank,
      View indicatorDebit,
      ConstraintLayout panelTopFields,
      TextView title,
      TextView textBankAccount,
      TextView textDebitCard,
      TextView label,
      TextView labelError) {
    super(bindingComponent, root, localFieldCount);
    this.constrainBank = constrainBank;
    this.constrainDebit = constrainDebit;
    this.container = container;
    this.cardNumberEdit = cardNumberEdit;
    this.countryEdit = countryEdit;
    this.cvcEdit = cvcEdit;
    this.expiryDateEdit = expiryDateEdit;
    this.postalCodeEdit = postalCodeEdit;
    this.indicatorBank = indicatorBank;
    this.indicatorDebit = indicatorDebit;
    this.textBankAccount = textBankAccount;
    this.textDebitCard = textDebitCard;
  }

  /**
   * Implemented by the concrete binding, and a null view model is allowed.
   */
  public abstract void setViewModel(@Nullable PaymentAccountViewModel viewModel);
}
