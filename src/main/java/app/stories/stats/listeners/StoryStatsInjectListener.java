/*
 * Injects the story stats activity's dependencies when its context becomes available, casting its
 * generated component to StoryStatsInjector and passing the activity to inject.
 */
package app.stories.stats.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.stories.stats.Hilt_StoryStatsActivity;
import com.selrevel.refactor.stories.stats.StoryStatsActivity;

public class StoryStatsInjectListener implements OnContextAvailableListener {
    public final Hilt_StoryStatsActivity activity;

    public StoryStatsInjectListener(Hilt_StoryStatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_StoryStatsActivity activity = this.activity;
        // injected is set before the call, so repeated context callbacks inject only once.
        if (!activity.injected) {
            activity.injected = true;
            ((StoryStatsInjector) activity.generatedComponent()).inject((StoryStatsActivity) activity);
        }
    }
}
