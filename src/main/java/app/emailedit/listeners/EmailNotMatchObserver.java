/*
 * Reacts to every new value of an observed string by asking the activity to show the
 * email-not-match error. The string's content is ignored; only the emission matters.
 */
package app.emailedit.listeners;

import com.selrevel.refactor.emailedit.EmailEditActivity;
import com.selrevel.refactor.emailedit.EmailEditViewModel;

import androidx.lifecycle.Observer;

public final class EmailNotMatchObserver implements Observer<String> {

	public final EmailEditActivity activity;

	public EmailNotMatchObserver(EmailEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(String string) {
		EmailEditActivity activity = this.activity;
		activity.showError(EmailEditViewModel.ErrorType.EMAIL_NOT_MATCH);
	}
}
