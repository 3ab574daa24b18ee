package app.ui.widget;

import a0.l.b.f;
import a0.p.j;

import android.view.MenuItem;

import com.fenriro.sdk.core.ui.widget.EditorSearchView;

// Sets the text on the search view, cut down to its maximum length
public final class MaxLengthMenuListener implements MenuItem.OnMenuItemClickListener {
	public final CharSequence text;
	public final EditorSearchView searchView;

	public MaxLengthMenuListener(CharSequence charSequence, EditorSearchView editorSearchView) {
		this.text = charSequence;
		this.searchView = editorSearchView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		CharSequence charSequence = this.text;
		EditorSearchView editorSearchView = this.searchView;
		int i = EditorSearchView.DEFAULT_FLAGS;
		f.i(editorSearchView, "this$0");
		f.i(menuItem, "it");
		// Converted to String first so the length check and substring work on plain String
		// indices.
		String charSequence2 = charSequence.toString();
		int length = charSequence2.length();
		int i2 = editorSearchView.maxTextLength;
		// Text no longer than maxTextLength is set unchanged; only longer text is cut below.
		if (length > i2) {
			a0.p.f range = j.m(0, i2);
			f.i(charSequence2, "<this>");
			f.i(range, "range");
			// The end index is one past range.d(), because substring excludes its end.
			charSequence2 = charSequence2.substring(range.getStart().intValue(), range.d().intValue() + 1);
			f.h(charSequence2, "this as java.lang.String…ing(startIndex, endIndex)");
		}
		editorSearchView.setText(charSequence2);
		return true;
	}
}
