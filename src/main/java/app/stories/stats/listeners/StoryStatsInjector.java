/*
 * Injection entry point that the stats activity's generated component is cast to.
 */
package app.stories.stats.listeners;

import com.selrevel.refactor.stories.stats.StoryStatsActivity;

public interface StoryStatsInjector {
    void inject(StoryStatsActivity storyStatsActivity);
}
