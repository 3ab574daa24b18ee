/*
 * Reacts to the payment account API result on PaymentAccountActivity. On success it reads the
 * status inside the Stripe response and, for a final status, shows a toast and closes the screen.
 * On error it shows a toast with a message derived from the error text. A null resource or any
 * other status does nothing.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.selrevel.datasource.api.data.profile.UserStripeAttributes;
import com.selrevel.datasource.api.data.profile.UserStripeData;
import com.selrevel.model.ErrorMessage;
import com.selrevel.networking.model.ApiResource;
import com.selrevel.refactor.model.data.api.dto.payment.UserStripeResponse;
import com.selrevel.refactor.payment.PaymentAccountActivity;

public final class PaymentAccountResultObserver implements Observer {
    public final PaymentAccountActivity activity;

    public PaymentAccountResultObserver(PaymentAccountActivity paymentAccountActivity) {
        this.activity = paymentAccountActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PaymentAccountActivity paymentAccountActivity = this.activity;
        ApiResource apiResource = (ApiResource) obj;
        Intrinsics.checkNotNullParameter(paymentAccountActivity, "this$0");
        String str = null;
        // A null resource gives a null status, which matches neither branch below, so nothing
        // happens.
        ApiResource.Status status = apiResource != null ? apiResource.getStatus() : null;
        if (status == ApiResource.Status.SUCCESS) {
            // The response, its data and their attributes may each be null; any null leaves str
            // null, which the checks below treat like an unknown status.
            UserStripeResponse userStripeResponse = (UserStripeResponse) apiResource.getData();
            if (userStripeResponse != null) {
                UserStripeData data = userStripeResponse.getData();
                if (data != null) {
                    UserStripeAttributes attributes = data.getAttributes();
                    if (attributes != null) {
                        str = attributes.getStatus();
                    }
                }
            }
            // Only "verified" and "rejected" close the screen. Any other or missing status leaves
            // it open.
            if (Intrinsics.areEqual(str, "verified")) {
                Toast.makeText(paymentAccountActivity, "You successfully update your payment account!", Toast.LENGTH_LONG).show();
                paymentAccountActivity.finish();
            } else if (Intrinsics.areEqual(str, "rejected")) {
                Toast.makeText(paymentAccountActivity, "The update of your payment account was rejected", Toast.LENGTH_LONG).show();
                paymentAccountActivity.finish();
            }
        } else if (status == ApiResource.Status.ERROR) {
            String errorText = apiResource.getMessage();
            if (errorText != null) {
                // Newlines are removed first, so "Bad\nrequest" becomes "Badrequest", before
                // ErrorMessage turns the text into the message shown; a null error message shows
                // no toast.
                Toast.makeText(paymentAccountActivity, ErrorMessage.Companion.getMessageFromString(StringsKt.replace(errorText, "\n", "", false)).getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
