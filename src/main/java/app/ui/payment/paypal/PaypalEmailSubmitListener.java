package app.ui.payment.paypal;

import a0.q.t.a.s.n.d1.n;

import android.text.Editable;
import android.util.Patterns;
import android.view.View;

import com.selrevel.R;
import com.selrevel.refactor.createpaymentpaypal.CreatePaymentPaypalActivity;
import com.selrevel.refactor.createpaymentpaypal.CreatePaymentPaypalViewModel;
import com.selrevel.refactor.createpaymentpaypal.CreatePaymentPaypalViewModel$createPaymentPaypal$1;

import java.util.regex.Pattern;

import app.databinding.InputFormBinding;
import app.dialog.Dialogs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks both email fields before asking the view model to create the PayPal payment.
 */
public final class PaypalEmailSubmitListener implements View.OnClickListener {

    public final CreatePaymentPaypalActivity activity;
    public final InputFormBinding binding;

    public PaypalEmailSubmitListener(CreatePaymentPaypalActivity activity, InputFormBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        Editable editText = this.binding.emailInput.getText();
        Pattern emailAddressPattern = Patterns.EMAIL_ADDRESS;

        // The pattern must match the whole text, so an empty or partial address takes this branch.
        if (!(emailAddressPattern.matcher(editText)).matches()) {
            if (this.activity.getAlertDialog().isShowing()) {
                this.activity.getAlertDialog().dismiss();
            }
            this.activity.setAlertDialog(Dialogs.DialogFactory.createMessageDialog(Dialogs.factory, this.activity, this.activity.getString(R.string.email_error),
                    this.activity.getString(R.string.not_valid_email), null, 8));
        } else if (!Intrinsics.areEqual(this.binding.emailInput.getText().toString(), this.binding.firstInput.getText().toString())) {
            // Reached only with a valid address that differs from firstInput; the comparison is
            // exact, so case and spaces count.
            if (this.activity.getAlertDialog().isShowing()) {
                this.activity.getAlertDialog().dismiss();
            }
            this.activity.setAlertDialog(Dialogs.DialogFactory.createMessageDialog(Dialogs.factory, this.activity, this.activity.getString(R.string.email_error),
                    this.activity.getString(R.string.not_match_email), null, 8));
        } else {
            // Both checks passed, so emailInput holds a valid address equal to firstInput.
            CreatePaymentPaypalViewModel createPaymentPaypalViewModel = (CreatePaymentPaypalViewModel) this.activity.viewModelDelegate.getValue();
            String email = this.binding.emailInput.getText().toString();
            // Starts the payment creation in the view model's scope
            n.B0(r.r.a.j(createPaymentPaypalViewModel), null, null, new CreatePaymentPaypalViewModel$createPaymentPaypal$1(createPaymentPaypalViewModel, email, null), 3, null);
        }

    }
}
