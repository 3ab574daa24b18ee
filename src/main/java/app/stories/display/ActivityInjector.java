/*
 * Runs dependency injection for the stories viewer activity once its context becomes available,
 * through the activity's generated component cast to ActivityComponent.
 */
package app.stories.display;

import android.content.Context;

import com.selrevel.refactor.stories.view.Hilt_StoriesViewerActivity;
import com.selrevel.refactor.stories.view.StoriesViewerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityInjector implements OnContextAvailableListener {
    public final Hilt_StoriesViewerActivity activity;

    public ActivityInjector(Hilt_StoriesViewerActivity hilt_StoriesViewerActivity) {
        this.activity = hilt_StoriesViewerActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_StoriesViewerActivity activity = this.activity;
        // The injected flag stops a second injection if this listener fires again; it is set
        // before inject runs.
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityComponent) activity.generatedComponent()).inject((StoriesViewerActivity) activity);
        }
    }
}
