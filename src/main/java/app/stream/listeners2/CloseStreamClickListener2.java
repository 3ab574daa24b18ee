/*
 * Click handler that ends viewing: it sets the hosting activity's result to -1, logs a close
 * event, tears down the stream view through the fragment, then finishes the activity.
 */
package app.stream.listeners2;

import android.view.View;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

public final class CloseStreamClickListener2 implements View.OnClickListener {
	public final ViewPagerStreamViewItemFragment fragment;

	public CloseStreamClickListener2(final ViewPagerStreamViewItemFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		final ViewPagerStreamViewItemFragment fragment = this.fragment;
		// The result is set before finish() so that the calling activity receives it.
		fragment.requireActivity().setResult(-1);
		fragment.logEvent("stream_closed_by_viewer", null);
		ViewPagerStreamViewItemFragment.finishStreamView$default(fragment, "stream_closed_by_viewer", null, 2);
		fragment.requireActivity().finish();
	}
}
