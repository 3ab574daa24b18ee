package app.chat.notification;

import java.lang.ref.WeakReference;

import com.instabug.library.tracking.ActivityLifeCycleEvent;

import app.tracking.steps.activity.ActivityTracker;
import io.reactivex.functions.Consumer;

/**
 * The in-app notification follows the screen in front: shown while its activity pauses, it is put
 * aside and shown again on the activity that resumes next; one that came while paused waits too.
 */
public class ActivityEventHandler implements Consumer<ActivityLifeCycleEvent> {
    public final InAppNotificationView notificationView;

    public ActivityEventHandler(InAppNotificationView notificationView) {
        this.notificationView = notificationView;
    }

    @Override
    public void accept(ActivityLifeCycleEvent event) {
        InAppNotificationView view = notificationView;
        if (event == ActivityLifeCycleEvent.PAUSED) {
            boolean wasVisible = view.visible;
            view.hide(false);
            view.paused = true;
            if (wasVisible) {
                view.dismissPending = true;
            }
        } else if (event == ActivityLifeCycleEvent.RESUMED) {
            view.paused = false;
            if (view.dismissPending && view.notificationData != null) {
                view.dismissPending = false;
                view.show(new WeakReference(ActivityTracker.getCurrentActivity()), view.notificationData, view.actionHandler);
            }
        }
    }
}
