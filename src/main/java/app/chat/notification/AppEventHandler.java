package app.chat.notification;

import app.settings.events.ConfigurationEvent;
import io.reactivex.functions.Consumer;

/** The screen turned: the shown notification, placed for the old orientation, is hidden at once. */
public class AppEventHandler implements Consumer<ConfigurationEvent> {
    public final InAppNotificationView notificationView;

    public AppEventHandler(InAppNotificationView notificationView) {
        this.notificationView = notificationView;
    }

    @Override
    public void accept(ConfigurationEvent event) {
        notificationView.hide(false);
    }
}
