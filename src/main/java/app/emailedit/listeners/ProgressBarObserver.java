/*
 * Mirrors a loading flag onto the screen's progress bar. A true value reveals it with the shared
 * view animation, and a false value hides it the same way.
 */
package app.emailedit.listeners;

import android.widget.ProgressBar;

import com.selrevel.refactor.emailedit.EmailEditActivity;

import androidx.lifecycle.Observer;
import app.anim.ViewAnimations;

public final class ProgressBarObserver implements Observer<Boolean> {

	public final EmailEditActivity activity;

	public ProgressBarObserver(EmailEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Boolean bool) {
		EmailEditActivity activity = this.activity;
		boolean it = bool;
		ProgressBar progressBar = activity.getBinding().progressBar;
		if (it) {
			ViewAnimations.show(progressBar);
		}
		else {
			ViewAnimations.hide(progressBar);
		}
	}
}
