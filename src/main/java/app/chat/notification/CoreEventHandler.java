/*
 * Reacts to the SDK's core events by hiding the in-app notification, passing false to hide.
 */
package app.chat.notification;

import android.os.Handler;
import android.os.Looper;

import app.capture.util.TypedValue2;
import io.reactivex.functions.Consumer;

/** The SDK's session finished or its user logged out: the shown notification goes away. */
public class CoreEventHandler implements Consumer<TypedValue2> {
    public final InAppNotificationView notificationView;

    public CoreEventHandler(InAppNotificationView notificationView) {
        this.notificationView = notificationView;
    }

    @Override
    public void accept(TypedValue2 event) {
        // Only these two type/value pairs act; every other event is ignored.
        if (("session".equals(event.type) && "finished".equals(event.value))
                || ("user".equals(event.type) && "logged_out".equals(event.value))) {
            // The event may come on any thread, so the hide is posted to the main looper, where
            // views may be touched.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notificationView.hide(false);
                }
            });
        }
    }
}
