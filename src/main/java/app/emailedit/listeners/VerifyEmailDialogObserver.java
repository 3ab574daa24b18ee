/*
 * When the observed flag becomes true, builds an alert-themed info dialog with the verify title
 * and message, stores it on the activity and shows it. Its button saves the email through
 * SaveEmailClickListener. A false value does nothing.
 */
package app.emailedit.listeners;

import com.selrevel.R;
import com.selrevel.refactor.emailedit.EmailEditActivity;

import androidx.lifecycle.Observer;
import app.dialog.DialogTheme;
import app.dialog.Dialogs;

public final class VerifyEmailDialogObserver implements Observer<Boolean> {

	public final EmailEditActivity activity;

	public VerifyEmailDialogObserver(EmailEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Boolean bool) {
		EmailEditActivity activity = this.activity;
		if (bool) {
			activity.setAlertDialog(
					Dialogs.DialogFactory.createInfoDialog(activity,
														activity.getResources().getString(R.string.edit_email_dialog_verify_title),
														activity.getResources().getString(R.string.edit_email_dialog_verify_message), DialogTheme.ThemeAlert.INSTANCE, new SaveEmailClickListener(activity)));
			// Outside touches cannot dismiss the dialog, so the user must press its button.
			activity.getAlertDialog()
					.setCanceledOnTouchOutside(false);
			activity.getAlertDialog()
					.show();
		}
	}
}
