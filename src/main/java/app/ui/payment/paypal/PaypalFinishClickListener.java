/*
 * View click handler that closes the PayPal payment activity by calling finish(). It shows no
 * dialog and sets no result.
 */
package app.ui.payment.paypal;

import android.view.View;

import com.selrevel.refactor.createpaymentpaypal.CreatePaymentPaypalActivity;

public final class PaypalFinishClickListener implements View.OnClickListener{

    public final CreatePaymentPaypalActivity activity;

    public PaypalFinishClickListener(CreatePaymentPaypalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();

    }
}
