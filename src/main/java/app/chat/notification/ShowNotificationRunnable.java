/*
 * Main-thread step between building the notification view and showing it. It attaches the view to
 * the activity's content frame, then hands off to ScreenTracker.
 */
package app.chat.notification;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Adds the notification's view over the activity's content (main thread), then fills and shows it. */
public class ShowNotificationRunnable implements Runnable {
    public final View view;
    public final Activity activity;
    public final FrameLayout.LayoutParams layoutParams;
    public final ScreenTracker tracker;

    public ShowNotificationRunnable(View view, Activity activity, FrameLayout.LayoutParams layoutParams, ScreenTracker tracker) {
        this.view = view;
        this.activity = activity;
        this.layoutParams = layoutParams;
        this.tracker = tracker;
    }

    @Override
    public void run() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // With a finishing activity or no content frame, the method returns, and the tracker
        // doesn't run either.
        if (content == null || activity.isFinishing()) {
            return;
        }
        // A view that already has a parent, such as one added by an earlier show, is not added
        // again, since addView throws for a child that already has a parent.
        if (view.getParent() == null) {
            content.addView(view, layoutParams);
        }
        tracker.run();
    }
}
