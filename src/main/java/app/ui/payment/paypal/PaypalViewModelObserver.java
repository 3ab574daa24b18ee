/*
 * Turns each UI state the PayPal view model emits into a dialog on the activity. Loading, Error
 * and Success each dismiss any showing alert dialog, build a replacement, store it on the activity
 * and show it. Any other state returns early and leaves the current dialog untouched. An error
 * dialog's button only dismisses it, while the success dialog's button finishes the activity.
 */
package app.ui.payment.paypal;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.dialog.DialogTheme;
import app.dialog.Dialogs;
import com.selrevel.R;
import com.selrevel.refactor.createpaymentpaypal.CreatePaymentPaypalActivity;
import com.selrevel.refactor.createpaymentpaypal.CreatePaymentPaypalViewModel;
import com.selrevel.ui.base.ApplicationState;

public final class PaypalViewModelObserver implements Observer<CreatePaymentPaypalViewModel.UiState2> {

    public final CreatePaymentPaypalActivity activity;

    public PaypalViewModelObserver(CreatePaymentPaypalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(CreatePaymentPaypalViewModel.UiState2 o) {
        AlertDialog alertDialog;

        if (o instanceof CreatePaymentPaypalViewModel.UiState2.Loading) {
            if (this.activity.getAlertDialog().isShowing()) {
                this.activity.getAlertDialog().dismiss();
            }
            // The title is looked up, but the loading dialog only shows its layout
            String title = this.activity.getString(R.string.loading);
            alertDialog = Dialogs.DialogFactory.createLoadingDialog(this.activity, title, "");
        } else if (o instanceof CreatePaymentPaypalViewModel.UiState2.Error) {
            if (this.activity.getAlertDialog().isShowing()) {
                this.activity.getAlertDialog().dismiss();
            }
            CreatePaymentPaypalActivity createPaymentPaypalActivity = this.activity;
            String string = createPaymentPaypalActivity.getString(R.string.text_error);
            CreatePaymentPaypalActivity createPaymentPaypalActivity2 = this.activity;
            CreatePaymentPaypalViewModel.UiState2.Error error = (CreatePaymentPaypalViewModel.UiState2.Error) o;
            // A 409 code maps to the email-specific message. Any other code, such as 500, gets the
            // generic error text.
            String string2 = createPaymentPaypalActivity2.getString(error.getCode() == 409 ? R.string.email_error_message : R.string.error);
            // PaypalDismissDialogListener closes the dialog but keeps the form open, so the email
            // can be submitted again.
            alertDialog = Dialogs.DialogFactory.createInfoDialog(this.activity, string, string2, DialogTheme.ThemeAlert.INSTANCE, new PaypalDismissDialogListener(this.activity));
        } else if (o instanceof CreatePaymentPaypalViewModel.UiState2.Success) {
            if (this.activity.getAlertDialog().isShowing()) {
                this.activity.getAlertDialog().dismiss();
            }
            CreatePaymentPaypalActivity createPaymentPaypalActivity3 = this.activity;
            String string3 = createPaymentPaypalActivity3.getString(R.string.add_paypal);
            CreatePaymentPaypalActivity createPaymentPaypalActivity4 = this.activity;
            Object[] objArr = new Object[1];
            ApplicationState applicationState = ApplicationState.getInstance();
            // The email in the description comes from the user stored in ApplicationState's
            // preferences, not from the form fields. The call chain throws NullPointerException if
            // the user or its attributes are null.
            objArr[0] = applicationState.getPreferences().getUser().getAttributes().getEmail();
            String string4 = createPaymentPaypalActivity4.getString(R.string.paypal_success_description, objArr);
            // Confirming this dialog finishes the activity through PaypalFinishDialogListener.
            alertDialog = Dialogs.DialogFactory.createInfoDialog(this.activity, string3, string4, DialogTheme.ThemeAlert.INSTANCE, new PaypalFinishDialogListener(this.activity));
        } else {
            // Returns before setAlertDialog, so the activity keeps its existing dialog reference.
            return;
        }
        // The activity holds a single alert dialog reference, which is why each branch dismissed
        // the old dialog before it is overwritten here.
        this.activity.setAlertDialog(alertDialog);
        this.activity.getAlertDialog().show();

    }
}
