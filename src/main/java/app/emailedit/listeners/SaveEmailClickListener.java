/*
 * Handles a click in the verify-email dialog. It checks the view model's settings flag and then
 * either starts the verification screen with the new email or returns that email as the activity
 * result. In both cases it then finishes the email-edit activity.
 */
package app.emailedit.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.selrevel.refactor.emailedit.EmailEditActivity;
import com.selrevel.refactor.emailverification.EmailVerificationActivity;

public final class SaveEmailClickListener implements DialogInterface.OnClickListener {

	public final EmailEditActivity activity;

	public SaveEmailClickListener(EmailEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		EmailEditActivity activity = this.activity;
		// From settings, hand the new email to the verification screen. Otherwise return it to the
		// caller with RESULT_OK.
		if (activity.getViewModel().getFromSettings()) {
			Intent intent = new Intent(activity, EmailVerificationActivity.class);
			intent.putExtra("fromSettings", true);
			intent.putExtra("newEmail", activity.getViewModel().getEmail().getValue());
			activity.startActivity(intent);
		}
		else {
			Intent data = new Intent().putExtra("newEmail", activity.getViewModel().getEmail().getValue());
			activity.setResult(Activity.RESULT_OK, data);
		}
		// Runs after either branch, so the edit screen closes whether it launched verification or
		// only set a result.
		activity.finish();
	}
}
