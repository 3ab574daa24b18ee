/*
 * Injects the stories publish activity's dependencies once its context becomes available, by
 * casting the activity's generated component to StoriesPublishInjector and passing the activity to
 * inject.
 */
package app.stories.publish;

import android.content.Context;

import com.selrevel.refactor.stories.publish.Hilt_StoriesPublishActivity;
import com.selrevel.refactor.stories.publish.StoriesPublishActivity;

public class ActivityInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final Hilt_StoriesPublishActivity activity;

    public ActivityInjectListener(Hilt_StoriesPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_StoriesPublishActivity activity = this.activity;
        // The flag is set before the inject call, so later context callbacks on the same activity
        // skip injection and it runs only once.
        if (!activity.injected) {
            activity.injected = true;
            ((StoriesPublishInjector) activity.generatedComponent()).inject((StoriesPublishActivity) activity);
        }
    }
}
