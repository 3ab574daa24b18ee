package app.emailedit.listeners;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.TextView;

import com.selrevel.R;
import com.selrevel.refactor.emailedit.EmailEditActivity;
import com.selrevel.refactor.emailedit.EmailEditViewModel;

import androidx.lifecycle.Observer;
import app.dialog.Dialogs;
import app.helpers.common.AppHelpers;

/**
 * Renders an error type onto the form. Field cases turn that field red and show its message. Case
 * 5 blocks with a dialog. Nothing here hides a shown message or restores colours.
 */
public final class ErrorTypeObserver implements Observer<EmailEditViewModel.ErrorType> {

	public final EmailEditActivity activity;

	public ErrorTypeObserver(EmailEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(EmailEditViewModel.ErrorType errorType) {
		EmailEditActivity activity = this.activity;
		// Position of the error type in the when-mapping table, -1 when there is no error type.
		int mapping = errorType == null ? -1 : EmailEditActivity.WhenMappings.$SwitchMap$com$selrevel$refactor$emailedit$EmailEditViewModel$ErrorType[errorType.ordinal()];
		// Case 1 puts emailErrorMessage under the email field, the same spot case 4 uses for
		// invalidErrorMessage.
		if (mapping != 1) {
			// Case 2 flags the confirmation field with matchErrorMessage. Case 3 flags the
			// password field with passwordErrorMessage.
			if (mapping == 2) {
				activity.getBinding().editConfirmError.setText(activity.getViewModel().matchErrorMessage);
				TextView editConfirmError = activity.getBinding().editConfirmError;
				ViewAnimations.show(editConfirmError);
				activity.getBinding().editConfirm.setTextColor(activity.getResources().getColor(R.color.color_alert_red));
				Drawable background = activity.getBinding().editConfirm.getBackground();
				PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
				// -65536 is 0xFFFF0000, opaque red, tinted over the existing background with
				// SRC_ATOP.
				background.setColorFilter(-65536, mode);
			}
			else if (mapping == 3) {
				activity.getBinding().editPasswordError.setText(activity.getViewModel().passwordErrorMessage);
				TextView editPasswordError = activity.getBinding().editPasswordError;
				ViewAnimations.show(editPasswordError);
				activity.getBinding().editPassword.setTextColor(activity.getResources().getColor(R.color.color_alert_red));
				Drawable background2 = activity.getBinding().editPassword.getBackground();
				PorterDuff.Mode mode2 = PorterDuff.Mode.SRC_ATOP;
				background2.setColorFilter(-65536, mode2);
			}
			else if (mapping != 4) {
				// Anything outside cases 1 to 5, including -1 for a null type, is only logged and
				// no view changes.
				if (mapping != 5) {
					Log.i("ERROR", "Message not available");
				}
				else {
					// The limit dialog's button finishes the activity. Touches outside cannot
					// dismiss it.
					activity.setAlertDialog(Dialogs.DialogFactory.createConfirmDialog(Dialogs.factory,
																				activity,
																				AppHelpers.getEmailEditString(activity,
																									R.string.edit_email_dialog_limit_title,
																									"resources.getString(R.st\u2026email_dialog_limit_title)"),
																				AppHelpers.getEmailEditString(activity,
																									R.string.edit_email_dialog_limit_message,
																									"resources.getString(R.st\u2026ail_dialog_limit_message)"),
																				null, new FinishActivityListener(activity), 8));
					activity.getAlertDialog().setCanceledOnTouchOutside(false);
					activity.getAlertDialog().show();
				}
			}
			else {
				activity.getBinding().editEmailError.setText(activity.getViewModel().invalidErrorMessage);
				TextView editEmailError = activity.getBinding().editEmailError;
				ViewAnimations.show(editEmailError);
				activity.getBinding().editEmail.setTextColor(activity.getResources().getColor(R.color.color_alert_red));
				Drawable background3 = activity.getBinding().editEmail.getBackground();
				PorterDuff.Mode mode3 = PorterDuff.Mode.SRC_ATOP;
				background3.setColorFilter(-65536, mode3);
			}
		}
		else {
			activity.getBinding().editEmailError.setText(activity.getViewModel().emailErrorMessage);
			TextView editEmailError2 = activity.getBinding().editEmailError;
			ViewAnimations.show(editEmailError2);
			activity.getBinding().editEmail.setTextColor(activity.getResources().getColor(R.color.color_alert_red));
			Drawable background4 = activity.getBinding().editEmail.getBackground();
			PorterDuff.Mode mode4 = PorterDuff.Mode.SRC_ATOP;
			background4.setColorFilter(-65536, mode4);
		}
	}
}
