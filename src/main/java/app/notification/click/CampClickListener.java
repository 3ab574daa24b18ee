/*
 * Click handler for one notification row that, when the notification carries camp data, passes the
 * notification id and camp id to the row's listener.
 */
package app.notification.click;

import android.view.View;

import com.selrevel.model.CampNotification;

import kotlin.jvm.internal.Intrinsics;

public final class CampClickListener implements View.OnClickListener {
    public final NotificationItem holder;

    public CampClickListener(NotificationItem holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        NotificationItem item = this.holder;
        Intrinsics.checkNotNullParameter(item, "this$0");
        CampNotification campData = item.getNotification().getAttributes().getData().getCamp();
        if (campData != null) {
            int campId = campData.getId();
            // The last argument is true only when the notification type equals 51. Without camp
            // data the click does nothing.
            item.getListener().setItemSelected(item.getNotification().getId(), campId, item.getNotification().getAttributes().getType() == 51);
        }
    }
}
