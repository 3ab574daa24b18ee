/*
 * On click, calls the listener's onItemDismissed with the notification id and the id of the
 * notification's user.
 */
package app.notification.click;

import android.view.View;

import com.selrevel.datasource.api.data.notifications.NotificationsUserData;

import kotlin.jvm.internal.Intrinsics;

public final class UserAvatarClickListener implements View.OnClickListener {
    public final NotificationItem holder;

    public UserAvatarClickListener(NotificationItem holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        NotificationItem item = this.holder;
        Intrinsics.checkNotNullParameter(item, "this$0");
        NotificationListener notificationListener = item.getListener();
        int id = item.getNotification().getId();
        NotificationsUserData userData = item.getNotification().getAttributes().getData().getUser();
        // A missing user does not suppress the call. 0 is sent as the user id instead, so the
        // listener must tolerate 0.
        notificationListener.onItemDismissed(id, userData != null ? userData.getId() : 0);
    }
}
