/*
 * Dialog button handler that finishes the PayPal payment activity. The observer attaches it to the
 * success dialog, so confirming success closes the screen.
 */
package app.ui.payment.paypal;

import android.content.DialogInterface;

import com.selrevel.refactor.createpaymentpaypal.CreatePaymentPaypalActivity;

public final class PaypalFinishDialogListener implements DialogInterface.OnClickListener {

    public final CreatePaymentPaypalActivity activity;

    public PaypalFinishDialogListener(CreatePaymentPaypalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.finish();
    }
}
