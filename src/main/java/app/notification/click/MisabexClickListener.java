package app.notification.click;

import android.view.View;

import com.selrevel.model.ContentNotificationModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Joins the misabex room for this notification on click. Nothing happens when there is no misabex or
 * its id is null.
 */
public final class MisabexClickListener implements View.OnClickListener {
    public final NotificationItem holder;

    public MisabexClickListener(NotificationItem holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        NotificationItem item = this.holder;
        Intrinsics.checkNotNullParameter(item, "this$0");
        ContentNotificationModel misabexData = item.getNotification().getAttributes().getData().getMisabex();
        if (misabexData != null) {
            String misabexId = misabexData.getId();
            if (misabexId != null) {
                item.getListener().onUserClicked(item.getNotification().getId(), misabexId, null);
            }
        }
    }
}
