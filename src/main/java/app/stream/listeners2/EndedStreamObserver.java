/*
 * Observes a Boolean stream flag. When AppHelpers.requireBoolean accepts the value, the current
 * StreamUiModel is marked "ended" and the fragment redraws its views.
 */
package app.stream.listeners2;

import androidx.lifecycle.Observer;

import app.helpers.common.AppHelpers;
import app.stream.ui.StreamUiModel;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

public final class EndedStreamObserver implements Observer<Boolean> {
	public final ViewPagerStreamViewItemFragment fragment;

	public EndedStreamObserver(final ViewPagerStreamViewItemFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onChanged(final Boolean it) {
		final ViewPagerStreamViewItemFragment fragment = this.fragment;
		if (AppHelpers.requireBoolean(fragment, "this$0", it, "it")) {
			final StreamUiModel streamUiModel = fragment.getViewModel().streamUiModel;
			// If no UI model exists yet, only the view refresh runs.
			if (streamUiModel != null) {
				streamUiModel.setStreamState("ended");
			}
			fragment.refreshViews();
		}
	}
}
