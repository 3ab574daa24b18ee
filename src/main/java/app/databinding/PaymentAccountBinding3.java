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
  /**
   * Holds root1, the layout's ConstraintLayout, which differs from the View root given to the base
   * class.
   */
  public final ConstraintLayout root;
  public final ConstraintLayout formPanel;
  public final ConstraintLayout actionPanel;
  public final EditText nameInput;
  public final EditText numberInput;
  public final EditText emailInput;
  public final EditText cvvInput;
  public final EditText expiryInput;
  public final View divider;
  public final View separator;
  public final TextView errorText;
  public final TextView saveText;
  /**
   * Null until assigned; setViewModel is left to subclasses.
   */
  public PaymentAccountViewModel viewModel;

  public PaymentAccountBinding3(
      Object bindingComponent,
      View root,
      int localFieldCount,
      ConstraintLayout root1,
      ConstraintLayout formPanel,
      ConstraintLayout actionPanel,
      EditText nameInput,
      EditText numberInput,
      EditText emailInput,
      EditText cvvInput,
      EditText expiryInput,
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
      View divider,
      View separator,
      ConstraintLayout panelTopFields,
      TextView title,
      TextView errorText,
      TextView saveText,
      TextView label,
      TextView labelError) {
    // The ten guidelines, the top-fields panel, the title and both labels are accepted but not
    // kept as fields.
    super(bindingComponent, root, localFieldCount);
    this.root = root1;
    this.formPanel = formPanel;
    this.actionPanel = actionPanel;
    this.nameInput = nameInput;
    this.numberInput = numberInput;
    this.emailInput = emailInput;
    this.cvvInput = cvvInput;
    this.expiryInput = expiryInput;
    this.divider = divider;
    this.separator = separator;
    this.errorText = errorText;
    this.saveText = saveText;
  }

  public abstract void setViewModel(@Nullable PaymentAccountViewModel viewModel);
}
