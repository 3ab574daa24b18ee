/*
 * Advances the progress of the story fragment at the view model's current position, but only if
 * the page listener's current value still equals its expected value when the task runs.
 */
package app.stories;

import com.selrevel.refactor.stories.view.StoriesViewerActivity;
import com.selrevel.refactor.stories.view.StoryDisplayFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StoryAdvanceTask implements Runnable {
    public final StoryPageListener this$0;

    public StoryAdvanceTask(StoryPageListener pageListener) {
        this.this$0 = pageListener;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.this$0, "this$0");
        if (this.this$0.current == this.this$0.expected) {
            // The listener must be a StoriesViewerActivity.PageChangeCallback, or this cast
            // throws.
            StoriesViewerActivity activity = ((StoriesViewerActivity.PageChangeCallback) this.this$0).this$0;
            StoriesViewerActivity.Companion companion = StoriesViewerActivity.Companion;
            StoryDisplayFragment fragmentAt = StoriesViewerActivity.getFragmentAt(activity, activity.getStoriesViewModel().currentPosition);
            // Nothing happens when no fragment exists at that position.
            if (fragmentAt != null) {
                fragmentAt.storiesProgress.advance();
            }
        }

    }
}
