/*
 * Moves the story progress bars to each newly observed story index. Negative indexes are ignored,
 * and if the manager is not ready yet its index is reset to 0 and nothing is shown. When the
 * manager is ready, its current index is updated, bars before the index are shown as ready and the
 * rest are hidden, the bar at the index is started, and the manager's listener is told that a
 * story is showing.
 */
package app.stories.display;

import android.util.Log;

import app.stories.PausableProgressBar;
import com.selrevel.refactor.stories.view.StoriesManagerCallbacks;
import com.selrevel.refactor.stories.view.StoriesManagerImp;
import com.selrevel.refactor.stories.view.StoryDisplayFragment;
import com.selrevel.utils.storiesutils.StoriesProgressView;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class StoryProgressObserver implements Observer<Integer> {
    public final StoryDisplayFragment fragment;

    public StoryProgressObserver(StoryDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Integer index) {
        StoryDisplayFragment fragment = this.fragment;
        if (index.intValue() >= 0) {
            int position = index;
            StoriesManagerImp manager = fragment.storiesManager;
            // Until the manager is ready, only currentIndex changes, and it is set to 0 rather
            // than the observed value; no bar is touched.
            if (manager.isReady) {
                Integer previous = manager.currentIndex;
                if (previous != null) {
                    previous.intValue();
                }
                Integer current = position;
                manager.currentIndex = current;
                // storiesProgressView must be set once the manager is ready, or reading it throws
                // UninitializedPropertyAccessException.
                StoriesProgressView progressView = manager.storiesProgressView;
                if (progressView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("storiesProgressView");
                    throw null;
                }
                Intrinsics.checkNotNull(current);
                int currentPosition = current;
                // With 3 bars, index 3 fails this check and is logged, while index 2 sets bars 0
                // and 1 ready, hides bar 2 and then starts it.
                if (!progressView.getProgressBars().isEmpty() && currentPosition >= 0
                        && currentPosition < progressView.getProgressBars().size()) {
                    // Bars before the current story are filled, the rest are emptied
                    int i = 0;
                    for (Object item : progressView.getProgressBars()) {
                        PausableProgressBar bar = (PausableProgressBar) item;
                        if (i < currentPosition) {
                            bar.showReady();
                        } else {
                            bar.hide();
                        }
                        i++;
                    }
                    // The current bar falls in the loop's else branch, so it is hidden before
                    // start is called on it.
                    progressView.getProgressBars().get(currentPosition).start();
                    progressView.setSelectedIndex(currentPosition);
                } else {
                    Log.e("StoryView", "Invalid story index or empty progress bar list");
                }
                // onShowStory runs even when the index was rejected and logged.
                StoriesManagerCallbacks listener = manager.listener;
                if (listener != null) {
                    listener.onShowStory();
                }
            } else {
                manager.currentIndex = 0;
            }
        }
    }
}
