/*
 * Turns the view model's error type into feedback on the email-edit screen. The type is first
 * mapped to a case number, which the branches test. Email-taken and email-not-valid mark the
 * new-email field, email-not-match marks the confirmation field, and password-incorrect marks the
 * code field. Limit-reached opens a blocking dialog that finishes the activity.
 */
package app.emailedit.listeners;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.TextView;

import com.selrevel.R;
import com.selrevel.refactor.emailedit.EmailEditActivity;
import com.selrevel.refactor.emailedit.EmailEditViewModel;

import androidx.lifecycle.Observer;
import app.anim.ViewAnimations;
import app.dialog.DialogTheme;
import app.dialog.Dialogs;

public final class ErrorTypeObserver implements Observer<EmailEditViewModel.ErrorType> {

	public final EmailEditActivity activity;

	public ErrorTypeObserver(EmailEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(EmailEditViewModel.ErrorType errorType) {
		EmailEditActivity activity = this.activity;
		// The case number of the error type, -1 when there is no error type.
		int mapping = -1;
		// A null error type skips the switch, keeps -1 and falls through to the log branch.
		if (errorType != null) {
			switch (errorType) {
				case EMAIL_TAKEN: mapping = 1; break;
				case EMAIL_NOT_MATCH: mapping = 2; break;
				case PASSWORD_INCORRECT: mapping = 3; break;
				case EMAIL_NOT_VALID: mapping = 4; break;
				case LIMIT_REACHED: mapping = 5; break;
			}
		}
		// Cases are tested in the order 2, 3, 4, 5, and case 1 (email taken) lands in the final
		// else.
		if (mapping != 1) {
			if (mapping == 2) {
				// Each field branch takes the same steps: set the label text from the view model,
				// reveal the label, colour the input text with the alert red resource, then tint
				// the input background.
				activity.getBinding().editConfirmError.setText(activity.getViewModel().getMatchErrorMessage());
				TextView editConfirmError = activity.getBinding().editConfirmError;
				ViewAnimations.show(editConfirmError);
				activity.getBinding().confirmEmailInput.setTextColor(activity.getResources().getColor(R.color.color_alert_red));
				Drawable background = activity.getBinding().confirmEmailInput.getBackground();
				PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
				// SRC_ATOP paints the filter colour only over the drawable's existing pixels, so
				// the background keeps its shape.
				background.setColorFilter(-65536, mode);
			}
			else if (mapping == 3) {
				activity.getBinding().editPasswordError.setText(activity.getViewModel().getPasswordErrorMessage());
				TextView editPasswordError = activity.getBinding().editPasswordError;
				ViewAnimations.show(editPasswordError);
				activity.getBinding().codeInput.setTextColor(activity.getResources().getColor(R.color.color_alert_red));
				Drawable background2 = activity.getBinding().codeInput.getBackground();
				PorterDuff.Mode mode2 = PorterDuff.Mode.SRC_ATOP;
				background2.setColorFilter(-65536, mode2);
			}
			else if (mapping != 4) {
				if (mapping != 5) {
					// Reached for a null type or any value the switch leaves unmapped; nothing on
					// screen changes.
					Log.i("ERROR", "Message not available");
				}
				else {
					activity.setAlertDialog(Dialogs.DialogFactory.createInfoDialog(activity,
																				activity.getResources().getString(R.string.edit_email_dialog_limit_title),
																				activity.getResources().getString(R.string.edit_email_dialog_limit_message), DialogTheme.ThemeAlert.INSTANCE, new FinishActivityListener(activity)));
					// The limit dialog ignores outside touches, and its button finishes the
					// activity through FinishActivityListener.
					activity.getAlertDialog().setCanceledOnTouchOutside(false);
					activity.getAlertDialog().show();
				}
			}
			else {
				// Case 4 (email not valid) uses the same label and field as case 1 but takes the
				// invalid-email message.
				activity.getBinding().editEmailError.setText(activity.getViewModel().getInvalidErrorMessage());
				TextView editEmailError = activity.getBinding().editEmailError;
				ViewAnimations.show(editEmailError);
				activity.getBinding().emailInput.setTextColor(activity.getResources().getColor(R.color.color_alert_red));
				Drawable background3 = activity.getBinding().emailInput.getBackground();
				PorterDuff.Mode mode3 = PorterDuff.Mode.SRC_ATOP;
				background3.setColorFilter(-65536, mode3);
			}
		}
		else {
			// Case 1 (email taken) takes the view model's email error message.
			activity.getBinding().editEmailError.setText(activity.getViewModel().getEmailErrorMessage());
			TextView editEmailError2 = activity.getBinding().editEmailError;
			ViewAnimations.show(editEmailError2);
			activity.getBinding().emailInput.setTextColor(activity.getResources().getColor(R.color.color_alert_red));
			Drawable background4 = activity.getBinding().emailInput.getBackground();
			PorterDuff.Mode mode4 = PorterDuff.Mode.SRC_ATOP;
			background4.setColorFilter(-65536, mode4);
		}
	}
}
