package app.stories.display;

import android.util.Log;

import app.stories.PausableProgressBar;
import com.selrevel.refactor.stories.view.StoriesManagerImp;
import com.selrevel.refactor.stories.view.StoryDisplayFragment;
import com.selrevel.utils.storiesutils.StoriesProgressView;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Moves the progress bars to the story index the fragment publishes.
 */
public final class StoryProgressObserver implements Observer {
    public final StoryDisplayFragment fragment;

    public StoryProgressObserver(StoryDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        StoryDisplayFragment fragment = this.fragment;
        Integer index = (Integer) obj;
        // Negative indexes are ignored completely.
        if (index.intValue() >= 0) {
            int position = index;
            StoriesManagerImp manager = fragment.storiesManager;
            if (manager.isReady) {
                Integer previous = manager.currentIndex;
                if (previous != null) {
                    previous.intValue();
                }
                Integer current = position;
                manager.currentIndex = current;
                StoriesProgressView progressView = manager.storiesProgressView;
                if (progressView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("storiesProgressView");
                    throw null;
                }
                Intrinsics.checkNotNull(current);
                int currentPosition = current;
                // An index outside the bar list is only logged, and the listener is still told a
                // story was selected.
                if (!progressView.progressBars.isEmpty() && currentPosition >= 0
                        && currentPosition < progressView.progressBars.size()) {
                    // Bars before the current story are filled, the rest are emptied
                    int i = 0;
                    for (Object item : progressView.progressBars) {
                        PausableProgressBar bar = (PausableProgressBar) item;
                        // With 5 bars and index 2, bars 0 and 1 are filled, bars 2 to 4 are
                        // emptied, then bar 2 starts.
                        if (i < currentPosition) {
                            bar.setMax();
                        } else {
                            bar.setMin();
                        }
                        i++;
                    }
                    progressView.progressBars.get(currentPosition).startProgress();
                    progressView.current = currentPosition;
                } else {
                    Log.e("StoryView", "Invalid story index or empty progress bar list");
                }
                StoriesManagerListener listener = manager.listener;
                if (listener != null) {
                    listener.onStorySelected();
                }
            } else {
                // Before the manager is ready the published index is discarded and the manager
                // restarts at 0.
                manager.currentIndex = 0;
            }
        }
    }
}
