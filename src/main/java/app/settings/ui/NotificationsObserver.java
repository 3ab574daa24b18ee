/*
 * Passes each notifications data value posted to the observed LiveData to the activity's
 * bindSettings. A null value fails the non-null check with an exception before anything is bound.
 */
package app.settings.ui;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.datasource.api.data.notifications.NotificationsData;
import com.selrevel.refactor.selrevel.settings.NotificationSettingsActivity;

import androidx.lifecycle.Observer;

public final class NotificationsObserver implements Observer {
    public final NotificationSettingsActivity activity;

    @Override
    public final void onChanged(Object value) {
        NotificationSettingsActivity activity = this.activity;
        NotificationsData notificationsData = (NotificationsData) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(notificationsData, "it");
        // Binding runs on every change, so a new value replaces whatever the screen showed before.
        activity.bindSettings(notificationsData);
    }

    public NotificationsObserver(NotificationSettingsActivity notificationSettingsActivity) {
        this.activity = notificationSettingsActivity;
    }
}
