/*
 * An RxJava Consumer that turns activity lifecycle events into calls on a
 * FloatingButtonConfigHolder. CREATED calls handleActivityCreated, STOPPED calls
 * handleActivityStopped, and every other event is ignored.
 */
package app.core.events;

import com.instabug.library.tracking.ActivityLifeCycleEvent;

import io.reactivex.functions.Consumer;

public class LifecycleEventHandler implements Consumer<ActivityLifeCycleEvent> {
    public final FloatingButtonConfigHolder tracker;

    public LifecycleEventHandler(FloatingButtonConfigHolder tracker) {
        this.tracker = tracker;
    }

    @Override
    public void accept(ActivityLifeCycleEvent event) throws Exception {
        switch (event) {
            case CREATED:
                tracker.handleActivityCreated();
                break;
            case STOPPED:
                tracker.handleActivityStopped();
                break;
            default:
        }
    }
}
