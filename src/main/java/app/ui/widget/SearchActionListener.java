package app.ui.widget;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class SearchActionListener implements TextView.OnEditorActionListener {
	public final Function0 listener;

	public SearchActionListener(Function0 function0) {
		this.listener = function0;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		Function0 function0 = this.listener;
		Intrinsics.checkNotNullParameter(function0, "$listener");
		// Only IME_ACTION_DONE calls the listener and returns its result; any other action reports
		// handled without calling it.
		return actionId != EditorInfo.IME_ACTION_DONE || ((Boolean) function0.invoke()).booleanValue();
	}
}
