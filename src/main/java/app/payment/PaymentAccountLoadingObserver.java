/*
 * Observes a Boolean loading flag for PaymentAccountActivity: true shows a progress dialog titled
 * with the loading string and stores it on the activity, false dismisses the stored dialog.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.selrevel.R;
import com.selrevel.refactor.payment.PaymentAccountActivity;

import app.dialog.Dialogs;

public final class PaymentAccountLoadingObserver implements Observer {
    public final PaymentAccountActivity activity;

    public PaymentAccountLoadingObserver(PaymentAccountActivity paymentAccountActivity) {
        this.activity = paymentAccountActivity;
    }

    @Override
    public final void onChanged(Object loadingEvent) {
        PaymentAccountActivity paymentAccountActivity = this.activity;
        Boolean isLoading = (Boolean) loadingEvent;
        Intrinsics.checkNotNullParameter(paymentAccountActivity, "this$0");
        // A null event throws here, so the source must emit only true or false.
        Intrinsics.checkNotNullExpressionValue(isLoading, "it");
        if (isLoading.booleanValue()) {
            String string = paymentAccountActivity.getString(R.string.loading);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.loading)");
            // Each true stores a new dialog and replaces the stored reference, so a later false
            // dismisses only the most recently stored one.
            paymentAccountActivity.setAlertDialog(Dialogs.DialogFactory.showProgressDialog(paymentAccountActivity, string, ""));
            return;
        }
        paymentAccountActivity.getAlertDialog().dismiss();
    }
}
