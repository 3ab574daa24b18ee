/*
 * Click handler that null-checks the stored fragment and listener, then calls X4(false, false) on
 * the fragment and invoke on the listener, in that order.
 */
package app.player.config;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.fenriro.sdk.core.ui.alert.EditorAlertDialogFragment;

public final class DialogDismissClickListener implements View.OnClickListener {
	public final EditorAlertDialogFragment fragment;
	public final a0.l.a.a listener;

	public DialogDismissClickListener(EditorAlertDialogFragment editorAlertDialogFragment, a0.l.a.a function0) {
		this.fragment = editorAlertDialogFragment;
		this.listener = function0;
	}

	@Override
	public final void onClick(View view) {
		DialogFragment dialogFragment = this.fragment;
		a0.l.a.a function0 = this.listener;
		EditorAlertDialogFragment.Companion companion = EditorAlertDialogFragment.Companion;
		// If either field is null these checks throw before any call is made, so the fragment is
		// left as it was and the listener does not run.
		Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
		Intrinsics.checkNotNullParameter(function0, "$listener");
		dialogFragment.X4(false, false);
		function0.invoke();
	}
}
