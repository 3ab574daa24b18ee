/*
 * Observes a paused flag and drives story playback from it: true pauses playback, and false
 * resumes it unless the story timer has already finished.
 */
package app.stories.display;

import com.selrevel.refactor.stories.view.StoryDisplayFragment;

import androidx.lifecycle.Observer;

public final class PlaybackStateObserver implements Observer {
    public final StoryDisplayFragment fragment;

    public PlaybackStateObserver(StoryDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        StoryDisplayFragment fragment = this.fragment;
        // A null value throws NullPointerException when it is unboxed in the if.
        Boolean paused = (Boolean) value;
        if (paused) {
            fragment.storiesManager.pause();
        } else if (!fragment.getTimerFinished()) {
            fragment.storiesManager.resume();
        }
    }
}
