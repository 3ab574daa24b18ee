package app.emailedit.listeners;

import com.selrevel.R;
import com.selrevel.refactor.emailedit.EmailEditActivity;

import androidx.lifecycle.Observer;
import app.dialog.Dialogs;
import app.helpers.common.AppHelpers;

/**
 * On true, shows an error dialog whose button closes the screen via ErrorDialogCloseListener.
 * False does nothing.
 */
public final class ErrorDialogObserver implements Observer<Boolean> {

	public final EmailEditActivity activity;

	public ErrorDialogObserver(EmailEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Boolean bool) {
		EmailEditActivity activity = this.activity;
		if (bool) {
			activity.setAlertDialog(Dialogs.DialogFactory.createConfirmDialog(Dialogs.factory, activity,
					AppHelpers.getEmailEditString(activity, R.string.edit_email_dialog_error_title,
							"resources.getString(R.st\u2026email_dialog_error_title)"),
					AppHelpers.getEmailEditString(activity, R.string.edit_email_dialog_error_message,
							"resources.getString(R.st\u2026ail_dialog_error_message)"), null,
					new ErrorDialogCloseListener(activity), 8));
			// A touch outside cannot dismiss it, so it cannot skip the finishing button.
			activity.getAlertDialog().setCanceledOnTouchOutside(false);
			activity.getAlertDialog().show();
		}
	}
}
