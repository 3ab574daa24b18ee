/*
 * Click handler that clears the wrapped search view by setting its text to an empty string; the
 * clicked view is ignored.
 */
package app.ui.widget;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.fenriro.sdk.core.ui.widget.EditorSearchView;

public final class ClearTextClickListener implements View.OnClickListener {
	public final EditorSearchView searchView;

	public ClearTextClickListener(EditorSearchView editorSearchView) {
		this.searchView = editorSearchView;
	}

	@Override
	public final void onClick(View view) {
		EditorSearchView editorSearchView = this.searchView;
		// Throws when the listener was built with a null view.
		Intrinsics.checkNotNullParameter(editorSearchView, "this$0");
		editorSearchView.setText("");
	}
}
