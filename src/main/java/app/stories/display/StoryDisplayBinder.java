package app.stories.display;

import com.selrevel.refactor.stories.view.StoryDisplayFragment;

/**
 * Contract for objects that attach themselves to a story display fragment.
 */
public interface StoryDisplayBinder {
    void bindFragment(StoryDisplayFragment fragment);
}
