/*
 * Posted to the main thread to slide the current notification view into place and mark it as
 * visible.
 */
package app.chat.notification;

import android.view.View;

/** Slides the notification's view in from the bottom edge (main thread). */
public class ServiceManager implements Runnable {
    public final InAppNotificationView notificationView;

    public ServiceManager(InAppNotificationView notificationView) {
        this.notificationView = notificationView;
    }

    @Override
    public void run() {
        View view = notificationView.notificationViewRef != null ? (View) notificationView.notificationViewRef.get() : null;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            // Starting one full height below its layout position makes the view enter from the
            // bottom edge.
            view.setTranslationY(view.getHeight());
            // Clears any listener an earlier animation left on the view's shared animator, such as
            // one that hides the view at the end.
            view.animate().translationY(0).setListener(null).start();
            notificationView.visible = true;
        }
    }
}
