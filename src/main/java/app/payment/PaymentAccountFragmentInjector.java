/*
 * Declares one method that injects members into a PaymentAccountFragment.
 */
package app.payment;

import com.selrevel.refactor.payment.PaymentAccountFragment;

public interface PaymentAccountFragmentInjector {
    void injectPaymentAccountFragment(PaymentAccountFragment paymentAccountFragment);
}
