/*
 * Declares one method that injects members into a PaymentProfileFragment.
 */
package app.payment;

import com.selrevel.refactor.payment.PaymentProfileFragment;

public interface PaymentProfileFragmentInjector {
    void injectPaymentProfileFragment(PaymentProfileFragment paymentProfileFragment);
}
