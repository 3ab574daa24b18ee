/*
 * When the observed flag becomes true, builds an alert-themed info dialog with the edit-email
 * error title and message, stores it on the activity and shows it. A false value does nothing.
 */
package app.emailedit.listeners;

import com.selrevel.R;
import com.selrevel.refactor.emailedit.EmailEditActivity;

import androidx.lifecycle.Observer;
import app.dialog.DialogTheme;
import app.dialog.Dialogs;

public final class ErrorDialogObserver implements Observer<Boolean> {

	public final EmailEditActivity activity;

	public ErrorDialogObserver(EmailEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Boolean bool) {
		EmailEditActivity activity = this.activity;
		if (bool) {
			activity.setAlertDialog(Dialogs.DialogFactory.createInfoDialog(activity,
					activity.getResources().getString(R.string.edit_email_dialog_error_title),
					activity.getResources().getString(R.string.edit_email_dialog_error_message), DialogTheme.ThemeAlert.INSTANCE, new ErrorDialogCloseListener(activity)));
			// Outside touches cannot dismiss it, so only the button, which finishes the activity,
			// closes it.
			activity.getAlertDialog().setCanceledOnTouchOutside(false);
			activity.getAlertDialog().show();
		}
	}
}
