/*
 * Observes a Boolean and, when it is true, empties the streaming activity's button container; a
 * false value leaves the current views in place.
 */
package app.stream.listeners;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.stream.activities.StreamingActivity;

public final class ClearViewsObserver implements Observer<Boolean> {
    public final StreamingActivity activity;

    @Override
    public final void onChanged(Boolean clear) {
        StreamingActivity activity = this.activity;
        // Only true clears, and the removal takes every child view of the container.
        if (clear) {
            activity.getBinding().buttonContainer.removeAllViews();
        }
    }

    public ClearViewsObserver(StreamingActivity activity) {
        this.activity = activity;
    }
}
