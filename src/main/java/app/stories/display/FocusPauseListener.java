/*
 * Links story playback to a view's focus: playback pauses while the view holds focus and resumes
 * when focus leaves it.
 */
package app.stories.display;

import android.view.View;

import com.selrevel.refactor.stories.view.StoryDisplayFragment;

public final class FocusPauseListener implements View.OnFocusChangeListener {
    public final StoryDisplayFragment fragment;

    public FocusPauseListener(StoryDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        StoryDisplayFragment fragment = this.fragment;
        if (hasFocus) {
            fragment.storiesManager.pause();
        } else {
            // Resume runs on every focus loss, whatever paused playback before.
            fragment.storiesManager.resume();
        }
    }
}
