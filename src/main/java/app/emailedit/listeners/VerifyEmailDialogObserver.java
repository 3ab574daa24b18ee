package app.emailedit.listeners;

import com.selrevel.R;
import com.selrevel.refactor.emailedit.EmailEditActivity;

import androidx.lifecycle.Observer;
import app.dialog.Dialogs;
import app.helpers.common.AppHelpers;

/**
 * On true, shows a confirm dialog whose button saves the new email via SaveEmailClickListener.
 * False does nothing.
 */
public final class VerifyEmailDialogObserver implements Observer<Boolean> {

	public final EmailEditActivity activity;

	public VerifyEmailDialogObserver(EmailEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Boolean bool) {
		EmailEditActivity activity = this.activity;
		// The value is unboxed, so a null Boolean would throw here.
		if (bool) {
			activity.setAlertDialog(
					Dialogs.DialogFactory.createConfirmDialog(Dialogs.factory,
														activity,
														AppHelpers.getEmailEditString(activity,
																			R.string.edit_email_dialog_verify_title,
																			"resources.getString(R.st\u2026mail_dialog_verify_title)"),
														AppHelpers.getEmailEditString(activity,
																			R.string.edit_email_dialog_verify_message,
																			"resources.getString(R.st\u2026il_dialog_verify_message)"),
														null,
														new SaveEmailClickListener(activity),
														8));
			// A touch outside cannot dismiss it, so touch leads through the dialog button.
			activity.getAlertDialog()
					.setCanceledOnTouchOutside(false);
			activity.getAlertDialog()
					.show();
		}
	}
}
