/*
 * Dialog click handler that finishes the email-edit activity on any button press. Neither the
 * dialog nor the button index is inspected.
 */
package app.emailedit.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.selrevel.refactor.emailedit.EmailEditActivity;

public final class ErrorDialogCloseListener implements DialogInterface.OnClickListener {

	public final EmailEditActivity activity;

	public ErrorDialogCloseListener(EmailEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Activity activity = this.activity;
		activity.finish();
	}
}
