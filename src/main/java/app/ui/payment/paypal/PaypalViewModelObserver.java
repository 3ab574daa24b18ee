package app.ui.payment.paypal;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.dialog.Dialogs;
import com.selrevel.R;
import com.selrevel.refactor.createpaymentpaypal.CreatePaymentPaypalActivity;
import com.selrevel.refactor.createpaymentpaypal.CreatePaymentPaypalViewModel;
import com.selrevel.ui.base.ApplicationState;

/**
 * Turns each PayPal view-model state into a dialog for loading, error or success; any other value
 * is ignored.
 */
public final class PaypalViewModelObserver implements Observer {

    public final CreatePaymentPaypalActivity activity;

    public PaypalViewModelObserver(CreatePaymentPaypalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        AlertDialog alertDialog;

        // Each branch dismisses the dialog currently shown, so two dialogs never stack.
        if (o instanceof CreatePaymentPaypalViewModel.UiState2.Loading) {
            if (this.activity.getAlertDialog().isShowing()) {
                this.activity.getAlertDialog().dismiss();
            }
            // The title is looked up, but the loading dialog only shows its layout
            String title = this.activity.getString(R.string.loading);
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setCancelable(false);
            builder.setView(R.layout.loading_view);
            alertDialog = builder.create();
            // The loading dialog is also stored in Dialogs.loadingDialog.
            Dialogs.loadingDialog = alertDialog;
        } else if (o instanceof CreatePaymentPaypalViewModel.UiState2.Error) {
            if (this.activity.getAlertDialog().isShowing()) {
                this.activity.getAlertDialog().dismiss();
            }
            Dialogs.DialogFactory dialogFactory = Dialogs.factory;
            CreatePaymentPaypalActivity createPaymentPaypalActivity = this.activity;
            String string = createPaymentPaypalActivity.getString(R.string.text_error);
            CreatePaymentPaypalActivity createPaymentPaypalActivity2 = this.activity;
            CreatePaymentPaypalViewModel.UiState2.Error error = (CreatePaymentPaypalViewModel.UiState2.Error) o;
            // Code 409 shows the email error message; every other code shows the generic error.
            String string2 = createPaymentPaypalActivity2.getString(error.code == 409 ? R.string.email_error_message : R.string.error);
            // The button only dismisses this dialog, so the user stays on the form to retry.
            alertDialog = Dialogs.DialogFactory.createMessageDialogWithListener(dialogFactory, this.activity, string, string2, null, new PaypalDismissDialogListener(this.activity), 8);
        } else if (o instanceof CreatePaymentPaypalViewModel.UiState2.Success) {
            if (this.activity.getAlertDialog().isShowing()) {
                this.activity.getAlertDialog().dismiss();
            }
            Dialogs.DialogFactory dialogFactory2 = Dialogs.factory;
            CreatePaymentPaypalActivity createPaymentPaypalActivity3 = this.activity;
            String string3 = createPaymentPaypalActivity3.getString(R.string.add_paypal);
            CreatePaymentPaypalActivity createPaymentPaypalActivity4 = this.activity;
            Object[] objArr = new Object[1];
            ApplicationState applicationState = ApplicationState.getInstance();
            // The description uses the session user's email, not the address typed into the form.
            objArr[0] = applicationState.getSession().getUserInfo().getUserAttributes().getEmail();
            String string4 = createPaymentPaypalActivity4.getString(R.string.paypal_success_description, objArr);
            // Confirming success finishes the activity.
            alertDialog = Dialogs.DialogFactory.createMessageDialogWithListener(dialogFactory2, this.activity, string3, string4, null, new PaypalFinishDialogListener(this.activity), 8);
        } else {
            // Unknown states return early and leave the current dialog untouched.
            return;
        }
        // The activity's reference is replaced before showing, so later dismissals reach this
        // dialog.
        this.activity.setAlertDialog(alertDialog);
        this.activity.getAlertDialog().show();

    }
}
