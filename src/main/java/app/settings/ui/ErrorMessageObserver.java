/*
 * Shows server errors on the settings screen. When a response status reports failure and carries a
 * message, that message is parsed into error messages, joined into one string by showMessages and
 * shown in an error dialog. Successful responses, and failures with no message, show nothing.
 */
package app.settings.ui;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.model.ErrorMessage;
import com.selrevel.model.ResponseStatus;
import com.selrevel.refactor.selrevel.settings.SettingsActivity;

import app.dialog.DialogTheme;
import app.dialog.Dialogs;
import androidx.lifecycle.Observer;

public final class ErrorMessageObserver implements Observer {
    public final SettingsActivity activity;

    public ErrorMessageObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onChanged(Object value) {
        SettingsActivity activity = this.activity;
        // The status is used without a null check, so the posted value must be non-null.
        ResponseStatus responseStatus = (ResponseStatus) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (!responseStatus.getSuccess()) {
            ErrorMessage.Companion companion = ErrorMessage.Companion;
            String message = responseStatus.getMessage();
            // A failure with a null message is dropped silently, with no dialog.
            if (message != null) {
                String showMessages = companion.showMessages(companion.getErrorMessageFromString(message));
                Dialogs.DialogFactory.createInfoDialog(activity, "Error", showMessages, DialogTheme.ThemeAlert.INSTANCE, null).show();
            }
        }
    }
}
