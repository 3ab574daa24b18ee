/*
 * Turns each error emitted for the subscribe sheet into a CustomDialog built from the error's
 * title, text and call-to-action, and shows it in the sheet's child fragment manager with a close
 * action that holds the sheet.
 */
package app.dialog.listeners;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.component.SubscribeDialog;
import com.selrevel.refactor.component.SubscribeDialogCloseAction;
import com.selrevel.utils.CustomDialog;

import app.subscribe.ErrorBody;

public final class CustomDialogObserver implements Observer {
    public final SubscribeDialog dialog;

    public CustomDialogObserver(SubscribeDialog subscribeDialog) {
        this.dialog = subscribeDialog;
    }

    @Override
    public final void onChanged(Object value) {
        SubscribeDialog dialog = this.dialog;
        // Any value other than an ErrorBody throws ClassCastException here, and a null value
        // throws NullPointerException on getTitle.
        ErrorBody error = (ErrorBody) value;
        String title = error.getTitle();
        String message = error.getText();
        String buttonText = error.getCta();
        new CustomDialog(title, message, buttonText, "", new SubscribeDialogCloseAction(dialog), null)
                .show(dialog.getChildFragmentManager(), null);
    }
}
