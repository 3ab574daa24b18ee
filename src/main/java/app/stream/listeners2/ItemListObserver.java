/*
 * Observes the stream item list and ignores empty lists. The first non-empty list builds the
 * fragment's StreamUiModel and picks a show method from its streamState. Later lists update that
 * model and refresh the views.
 */
package app.stream.listeners2;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

import app.stream.ui.StreamUiModel;

import java.util.List;

public final class ItemListObserver implements Observer<List> {
	public final ViewPagerStreamViewItemFragment fragment;

	public ItemListObserver(final ViewPagerStreamViewItemFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onChanged(final List it) {
		final ViewPagerStreamViewItemFragment fragment = this.fragment;
		a0.l.b.f.h(it, "it");
		if (!it.isEmpty()) {
			if (fragment.getViewModel().streamUiModel == null) {
				// A null return from updateStreamUiModel leaves the screen unchanged for this
				// list.
				if (fragment.updateStreamUiModel(it) != null) {
					final StreamUiModel currentStream = fragment.getViewModel().streamUiModel;
					String streamState = null;
					if (currentStream != null) {
						streamState = currentStream.streamState;
					}
					// This null guard is needed because switching on a null String throws
					// NullPointerException. Each recognised state returns right after its show
					// call, so a value such as "cancelled" falls through.
					if (streamState != null) {
						switch (streamState) {
							case "processing":
								fragment.showProcessingStream();
								return;
							case "live":
								fragment.showLiveStream();
								return;
							case "recorded":
								fragment.showRecordedStream();
								return;
							case "ended":
								fragment.showEndedStream();
								return;
						}
					}
					// Unknown or missing stream state
					fragment.showDefaultState();
				}
			}
			else {
				fragment.updateStreamUiModel(it);
				fragment.refreshViews();
			}
		}
	}
}
