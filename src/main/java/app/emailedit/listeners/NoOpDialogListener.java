package app.emailedit.listeners;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

	/**
	 * One shared instance serves every dialog, since the listener holds no state.
	 */
	public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

	// Clicking leaves the dialog's default behaviour untouched.
	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
