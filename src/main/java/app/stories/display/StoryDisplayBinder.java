package app.stories.display;

import com.selrevel.refactor.stories.view.StoryDisplayFragment;

/**
 * Hands a story page to the fragment component (the page has no injected fields).
 */
public interface StoryDisplayBinder {
    void bindFragment(StoryDisplayFragment fragment);
}
