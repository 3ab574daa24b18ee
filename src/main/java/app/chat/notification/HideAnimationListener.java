/*
 * End listener for the notification's slide-out. When the animation ends, the view keeps its place
 * in the layout but is made invisible.
 */
package app.chat.notification;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** The notification's view has slid out: it is made invisible. */
public class HideAnimationListener extends AnimatorListenerAdapter {
    public final InAppNotificationView notificationView;
    public final View view;

    public HideAnimationListener(InAppNotificationView notificationView, View view) {
        this.notificationView = notificationView;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE, not GONE, so the view keeps its measured height, which ServiceManager uses as
        // the slide-in start offset.
        view.setVisibility(View.INVISIBLE);
    }
}
