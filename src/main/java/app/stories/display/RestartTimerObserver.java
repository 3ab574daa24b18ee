/*
 * Restarts the story timer when a restart flag turns true: playback is paused, the timer is
 * cancelled and started again, and the timerFinished flag is set around the restart.
 */
package app.stories.display;

import com.selrevel.refactor.stories.view.StoryDisplayFragment;

import androidx.lifecycle.Observer;

public final class RestartTimerObserver implements Observer {
    public final StoryDisplayFragment fragment;

    public RestartTimerObserver(StoryDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        StoryDisplayFragment fragment = this.fragment;
        Boolean restart = (Boolean) value;
        // A false value does nothing, and a null value throws when it is unboxed.
        if (restart) {
            fragment.storiesManager.pause();
            fragment.getTimer().cancel();
            fragment.setTimerFinished(false);
            fragment.getTimer().start();
            fragment.setTimerFinished(true);
        }
    }
}
