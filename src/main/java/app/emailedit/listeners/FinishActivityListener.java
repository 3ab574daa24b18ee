/*
 * Dialog click handler that finishes the email-edit activity whichever button was pressed. It does
 * not read the dialog or the button index.
 */
package app.emailedit.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.selrevel.refactor.emailedit.EmailEditActivity;

public final class FinishActivityListener implements DialogInterface.OnClickListener {

	public final EmailEditActivity activity;

	public FinishActivityListener(EmailEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Activity activity = this.activity;
		activity.finish();
	}
}
