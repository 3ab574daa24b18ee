/*
 * Has the same behavior as NotificationsObserver: each notifications data value posted is passed
 * to the activity's bindSettings. A null value throws at the non-null check before binding.
 */
package app.settings.ui;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.datasource.api.data.notifications.NotificationsData;
import com.selrevel.refactor.selrevel.settings.NotificationSettingsActivity;

import androidx.lifecycle.Observer;

public final class NotificationsRefreshObserver implements Observer {
    public final NotificationSettingsActivity activity;

    public NotificationsRefreshObserver(NotificationSettingsActivity notificationSettingsActivity) {
        this.activity = notificationSettingsActivity;
    }

    @Override
    public final void onChanged(Object value) {
        NotificationSettingsActivity activity = this.activity;
        NotificationsData notificationsData = (NotificationsData) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(notificationsData, "it");
        // Binding runs on every change, so a new value replaces whatever the screen showed before.
        activity.bindSettings(notificationsData);
    }
}
