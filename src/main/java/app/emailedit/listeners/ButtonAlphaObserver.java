/*
 * Sets the update-email button to full opacity when the observed flag is true and to half opacity
 * when it is false.
 */
package app.emailedit.listeners;

import com.selrevel.refactor.emailedit.EmailEditActivity;

import androidx.lifecycle.Observer;

public final class ButtonAlphaObserver implements Observer<Boolean> {

	public final EmailEditActivity activity;

	public ButtonAlphaObserver(EmailEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Boolean bool) {
		EmailEditActivity activity = this.activity;
		// The flag must be non-null, because the conditional unboxes it.
		activity.getBinding().updateEmailButton.setAlpha(bool ? 1.0f : 0.5f);
	}
}
