/*
 * Menu-item click handler that copies a fixed text into the search view and always returns true,
 * which reports the click as handled.
 */
package app.ui.widget;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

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
		Intrinsics.checkNotNullParameter(editorSearchView, "this$0");
		Intrinsics.checkNotNullParameter(menuItem, "it");
		String newText = charSequence.toString();
		int length = newText.length();
		int maxLength = editorSearchView.getMaxTextLength();
		// Text exactly at the limit is kept whole; for example, a 12-character text with limit 10
		// becomes its first 10 characters.
		if (length > maxLength) {
			// until(0, maxLength) excludes maxLength, so its last element is maxLength - 1; with
			// limit 0 the range is empty, its end is -1, and the text becomes empty.
			IntRange range = RangesKt.until(0, maxLength);
			Intrinsics.checkNotNullParameter(newText, "<this>");
			Intrinsics.checkNotNullParameter(range, "range");
			// The end index is one past range.getEndInclusive(), because substring excludes its end.
			newText = newText.substring(range.getStart().intValue(), range.getEndInclusive().intValue() + 1);
			Intrinsics.checkNotNullExpressionValue(newText, "this as java.lang.String…ing(startIndex, endIndex)");
		}
		// Reached in both cases, so the view receives either the whole text or the shortened text.
		editorSearchView.setText(newText);
		return true;
	}
}
