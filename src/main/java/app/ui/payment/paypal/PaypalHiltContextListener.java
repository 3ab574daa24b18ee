/*
 * Injects the PayPal payment activity's dependencies once its context becomes available. It casts
 * the activity's generated component to PaypalActivityInjector and calls inject.
 */
package app.ui.payment.paypal;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.createpaymentpaypal.CreatePaymentPaypalActivity;
import com.selrevel.refactor.createpaymentpaypal.Hilt_CreatePaymentPaypalActivity;

public class PaypalHiltContextListener implements OnContextAvailableListener {

    public final Hilt_CreatePaymentPaypalActivity activity;

    public PaypalHiltContextListener(Hilt_CreatePaymentPaypalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_CreatePaymentPaypalActivity activity = this.activity;
        // Injects the activity only once
        if (!activity.injected) {
            // The flag is set before inject runs, so a later context callback skips injection even
            // if this inject call throws.
            activity.injected = true;
            ((PaypalActivityInjector) activity.generatedComponent()).inject((CreatePaymentPaypalActivity) activity);
        }

    }
}
