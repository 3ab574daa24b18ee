package app.ui.payment.paypal;

import com.selrevel.refactor.createpaymentpaypal.CreatePaymentPaypalActivity;

/**
 * The type the activity's generated component is cast to, so that inject can be called on the
 * PayPal payment activity.
 */
public interface PaypalActivityInjector {

    void inject(CreatePaymentPaypalActivity createPaymentPaypalActivity);
}
