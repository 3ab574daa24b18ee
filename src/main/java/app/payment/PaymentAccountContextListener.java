/*
 * Injects the payment account activity's dependencies the first time a context becomes available,
 * by calling its generated component through PaymentAccountActivityInjector.
 */
package app.payment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.payment.Hilt_PaymentAccountActivity;
import com.selrevel.refactor.payment.PaymentAccountActivity;

public class PaymentAccountContextListener implements OnContextAvailableListener {
    public final Hilt_PaymentAccountActivity activity;

    public PaymentAccountContextListener(Hilt_PaymentAccountActivity hilt_PaymentAccountActivity) {
        this.activity = hilt_PaymentAccountActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_PaymentAccountActivity activity = this.activity;
        // Inject the activity only once
        if (!activity.injected) {
            // The flag is set before injecting, so a repeated callback skips injection; the casts
            // throw ClassCastException if the component or activity is not of the expected type.
            activity.injected = true;
            ((PaymentAccountActivityInjector) activity.generatedComponent()).injectPaymentAccountActivity((PaymentAccountActivity) activity);
        }
    }
}
