package app.ui.widget;

import a0.l.b.f;

import android.view.KeyEvent;
import android.widget.TextView;

import com.fenriro.sdk.core.ui.widget.EditorSearchView;

public final class SearchActionListener implements TextView.OnEditorActionListener {
	public final a0.l.a.a listener;

	public SearchActionListener(a0.l.a.a function0) {
		this.listener = function0;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
		a0.l.a.a function0 = this.listener;
		int i2 = EditorSearchView.DEFAULT_FLAGS;
		f.i(function0, "$listener");
		// Only action id 6 calls the listener and returns its result; any other action reports
		// handled without calling it.
		return i != 6 || ((Boolean) function0.invoke()).booleanValue();
	}
}
