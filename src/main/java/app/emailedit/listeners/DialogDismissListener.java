/*
 * Dialog click handler that finishes the email-edit activity whichever button was pressed; it
 * ignores both the dialog and the button index.
 */
package app.emailedit.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.selrevel.refactor.emailedit.EmailEditActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

	public final EmailEditActivity activity;

	public DialogDismissListener(EmailEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Activity activity = this.activity;
		activity.finish();
	}
}
