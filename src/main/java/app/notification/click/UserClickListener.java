/*
 * Click handler that reports the notification id and its user's id to the row listener's
 * onItemDismissed.
 */
package app.notification.click;

import android.view.View;

import com.selrevel.datasource.api.data.notifications.NotificationsUserData;

import kotlin.jvm.internal.Intrinsics;

public final class UserClickListener implements View.OnClickListener {
    public final NotificationItem holder;

    public UserClickListener(NotificationItem holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        NotificationItem item = this.holder;
        Intrinsics.checkNotNullParameter(item, "this$0");
        NotificationListener notificationListener = item.getListener();
        int id = item.getNotification().getId();
        NotificationsUserData userData = item.getNotification().getAttributes().getData().getUser();
        // When the notification has no user, the call still fires with 0 in place of the user id.
        notificationListener.onItemDismissed(id, userData != null ? userData.getId() : 0);
    }
}
