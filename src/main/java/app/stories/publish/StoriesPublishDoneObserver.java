/*
 * Finishes the publish screen, releasing the player first, when the observed flag becomes true;
 * false leaves the screen open.
 */
package app.stories.publish;

import com.selrevel.refactor.stories.publish.StoriesPublishActivity;

import androidx.lifecycle.Observer;

public final class StoriesPublishDoneObserver implements Observer<Boolean> {
    public final StoriesPublishActivity activity;

    public StoriesPublishDoneObserver(StoriesPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean value) {
        StoriesPublishActivity activity = this.activity;
        // Unboxing requires a non-null value.
        if (value) {
            activity.releasePlayerAndFinish();
        }
    }
}
