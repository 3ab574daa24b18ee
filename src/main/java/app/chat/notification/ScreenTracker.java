package app.chat.notification;

import app.chat.data.NotificationData;

/** Once the notification's view is on screen: fills it with the data and shows it (or defers it while paused). */
public class ScreenTracker implements Runnable {
    public final InAppNotificationView notificationView;
    public final NotificationData notificationData;

    public ScreenTracker(InAppNotificationView notificationView, NotificationData notificationData) {
        this.notificationView = notificationView;
        this.notificationData = notificationData;
    }

    @Override
    public void run() {
        InAppNotificationView.updateNotificationViews(notificationView, notificationData);
        InAppNotificationView.showOrDefer(notificationView);
    }
}
