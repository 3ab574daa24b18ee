package app.ui.ext;

import android.view.View;

import com.fenriro.sdk.core.ui.InfoAlertDialogFragment;

public final class InfoDialogClickListener implements View.OnClickListener {
	public final InfoAlertDialogFragment fragment;

	public InfoDialogClickListener(InfoAlertDialogFragment infoAlertDialogFragment) {
		this.fragment = infoAlertDialogFragment;
	}

	@Override
	public final void onClick(View view) {
		InfoAlertDialogFragment infoAlertDialogFragment = this.fragment;
		// Runs allowButtonAction first; dismiss is called only after it returns and is skipped if it
		// throws.
		infoAlertDialogFragment.getAllowButtonAction().invoke();
		infoAlertDialogFragment.dismiss();
	}
}
