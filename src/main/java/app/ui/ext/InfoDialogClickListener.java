package app.ui.ext;

import android.view.View;

import com.fenriro.sdk.core.ui.InfoAlertDialogFragment;

import a0.l.b.f;

public final class InfoDialogClickListener implements View.OnClickListener {
	public final InfoAlertDialogFragment fragment;

	public InfoDialogClickListener(InfoAlertDialogFragment infoAlertDialogFragment) {
		this.fragment = infoAlertDialogFragment;
	}

	@Override
	public final void onClick(View view) {
		InfoAlertDialogFragment infoAlertDialogFragment = this.fragment;
		int i = InfoAlertDialogFragment.DEFAULT_STYLE;
		f.i(infoAlertDialogFragment, "this$0");
		// Runs allowButtonAction first; X4 is called only after it returns and is skipped if it
		// throws.
		infoAlertDialogFragment.allowButtonAction.invoke();
		infoAlertDialogFragment.X4(false, false);
	}
}
