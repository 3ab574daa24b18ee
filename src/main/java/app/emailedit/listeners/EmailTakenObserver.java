/*
 * Reacts to every new value of an observed string by asking the activity to show the email-taken
 * error. The string's content itself is never read.
 */
package app.emailedit.listeners;

import com.selrevel.refactor.emailedit.EmailEditActivity;
import com.selrevel.refactor.emailedit.EmailEditViewModel;

import androidx.lifecycle.Observer;

public final class EmailTakenObserver implements Observer<String> {

	public final EmailEditActivity activity;

	public EmailTakenObserver(EmailEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(String string) {
		EmailEditActivity activity = this.activity;
		activity.showError(EmailEditViewModel.ErrorType.EMAIL_TAKEN);
	}
}
