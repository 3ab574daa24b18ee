/*
 * Passes a view's current focus to the fragment view model's focusState whenever focus changes.
 */
package app.stream.listeners2;

import android.view.View;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

public final class FocusStateListener implements View.OnFocusChangeListener {
	public final ViewPagerStreamViewItemFragment fragment;

	public FocusStateListener(final ViewPagerStreamViewItemFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(final View v, final boolean hasFocus) {
		final ViewPagerStreamViewItemFragment fragment = this.fragment;
		// This reads v.isFocused() instead of the hasFocus argument, so the value passed is the
		// view's focus at callback time.
		fragment.getViewModel().focusState.m(v.isFocused());
	}
}
