/*
 * Compares each new playback position with the view model's lastPosition and sets the playback
 * state from the absolute difference between them.
 */
package app.stream.listeners2;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;
import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel;

public final class PlaybackPositionObserver implements Observer<Integer> {
    public final ViewPagerStreamViewItemFragment fragment;

    public PlaybackPositionObserver(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer value) {
        // Example with lastPosition 10: a value of 10 gives delta 0, so the state comes from
        // playbackStatus (paused stays paused, anything else becomes playing). A value of 9 or 11
        // gives delta 1, which resets the position state and marks buffering. A value of 13 gives
        // delta 3 and marks unknown without a reset.
        int delta = Math.abs(value - fragment.getViewModel().lastPosition);
        switch (delta) {
            case 0:
                fragment.resetPositionState();
                if ("paused".equals(fragment.getViewModel().playbackStatus)) {
                    fragment.getViewModel().setState("paused", "positionObserver");
                } else {
                    fragment.getViewModel().setState("playing", "positionObserver");
                }
                break;
            case 1:
                fragment.resetPositionState();
                ViewPagerStreamViewItemViewModel.setPlaybackStatus(fragment.getViewModel(), "buffering", null, 2);
                break;
            default:
                ViewPagerStreamViewItemViewModel.setPlaybackStatus(fragment.getViewModel(), "unknown", null, 2);
                break;
        }
    }
}
