/*
 * Cast target for the activity's generated component, which then injects PaymentAccountActivity.
 */
package app.payment;

import com.selrevel.refactor.payment.PaymentAccountActivity;

public interface PaymentAccountActivityInjector {
    void injectPaymentAccountActivity(PaymentAccountActivity paymentAccountActivity);
}
