/*
 * Dialog button handler that dismisses the activity's current alert dialog and leaves the activity
 * open. The observer attaches it to error dialogs.
 */
package app.ui.payment.paypal;

import android.content.DialogInterface;

import com.selrevel.refactor.createpaymentpaypal.CreatePaymentPaypalActivity;

public final class PaypalDismissDialogListener implements DialogInterface.OnClickListener {

    public final CreatePaymentPaypalActivity activity;

    public PaypalDismissDialogListener(CreatePaymentPaypalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Ignores which button was pressed and closes whatever dialog the activity currently
        // holds, not necessarily dialogInterface.
        this.activity.getAlertDialog().dismiss();
    }
}
