/*
 * Checks the two email fields of the PayPal form on click, then either shows an error dialog or
 * asks the view model to create the payment. The second input is first matched against Android's
 * EMAIL_ADDRESS pattern and then compared with the first input. Only when both checks pass is the
 * second input's text passed to createPaymentPaypal. Each error path dismisses any showing alert
 * dialog before storing and showing a new one, so only one stays on screen.
 */
package app.ui.payment.paypal;


import android.text.Editable;
import android.util.Patterns;
import android.view.View;

import com.selrevel.R;
import com.selrevel.refactor.createpaymentpaypal.CreatePaymentPaypalActivity;
import com.selrevel.refactor.createpaymentpaypal.CreatePaymentPaypalViewModel;

import java.util.regex.Pattern;

import app.databinding.InputFormBinding;
import app.dialog.DialogTheme;
import app.dialog.Dialogs;

import kotlin.jvm.internal.Intrinsics;

public final class PaypalEmailSubmitListener implements View.OnClickListener {

    public final CreatePaymentPaypalActivity activity;
    public final InputFormBinding binding;

    public PaypalEmailSubmitListener(CreatePaymentPaypalActivity activity, InputFormBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        Editable editText = this.binding.secondInput.getText();
        Pattern emailAddressPattern = Patterns.EMAIL_ADDRESS;

        // matches() requires the whole text to be an address, so an empty field or a trailing
        // space fails here.
        if (!(emailAddressPattern.matcher(editText)).matches()) {
            if (this.activity.getAlertDialog().isShowing()) {
                this.activity.getAlertDialog().dismiss();
            }
            // Passes no click listener, unlike the dialogs the view-model observer builds.
            this.activity.setAlertDialog(Dialogs.DialogFactory.createInfoDialog(this.activity, this.activity.getString(R.string.email_error),
                    this.activity.getString(R.string.not_valid_email), DialogTheme.ThemeAlert.INSTANCE, null));
            this.activity.getAlertDialog().show();
        } else if (!Intrinsics.areEqual(this.binding.secondInput.getText().toString(), this.binding.firstInput.getText().toString())) {
            if (this.activity.getAlertDialog().isShowing()) {
                this.activity.getAlertDialog().dismiss();
            }
            this.activity.setAlertDialog(Dialogs.DialogFactory.createInfoDialog(this.activity, this.activity.getString(R.string.email_error),
                    this.activity.getString(R.string.not_match_email), DialogTheme.ThemeAlert.INSTANCE, null));
            this.activity.getAlertDialog().show();
        } else {
            CreatePaymentPaypalViewModel createPaymentPaypalViewModel = this.activity.getViewModel();
            // The second input is sent; at this point it equals the first.
            String email = this.binding.secondInput.getText().toString();
            // Starts the payment creation in the view model's scope
            createPaymentPaypalViewModel.createPaymentPaypal(email);
        }

    }
}
