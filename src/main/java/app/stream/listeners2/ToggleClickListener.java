/*
 * Click handler that passes true to toggleEvent on the fragment's secondary view model; the
 * clicked view itself is ignored.
 */
package app.stream.listeners2;

import android.view.View;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

public final class ToggleClickListener implements View.OnClickListener {
	public final ViewPagerStreamViewItemFragment fragment;

	public ToggleClickListener(final ViewPagerStreamViewItemFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		final ViewPagerStreamViewItemFragment fragment = this.fragment;
		fragment.getSecondaryViewModel().toggleEvent.j(true);
	}
}
