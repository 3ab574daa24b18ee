/*
 * On click, passes the notification's user id, avatar and name, with the notification id, to the
 * listener's onLinkOpened.
 */
package app.notification.click;

import android.view.View;

import com.selrevel.datasource.api.data.notifications.NotificationsUserData;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoClickListener implements View.OnClickListener {
    public final NotificationItem holder;

    public UserInfoClickListener(NotificationItem holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        NotificationItem item = this.holder;
        Intrinsics.checkNotNullParameter(item, "this$0");
        NotificationsUserData userData = item.getNotification().getAttributes().getData().getUser();
        // Nothing fires without user data, unlike the avatar handlers, which send 0.
        if (userData != null) {
            item.getListener().onLinkOpened(item.getNotification().getId(), userData.getId(), userData.getAvatar(), userData.getName());
        }
    }
}
