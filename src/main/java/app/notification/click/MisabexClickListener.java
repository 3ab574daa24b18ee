package app.notification.click;

import android.view.View;

import app.ixnenor.profile.LantaRenDialogsKt;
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
        ContentNotificationModel misabexData = item.notification.getAttributes().getData().getMisabex();
        if (misabexData != null) {
            String misabexId = misabexData.getId();
            if (misabexId != null) {
                LantaRenDialogsKt.joinRoomWithDefaults$default(item.listener, item.notification.getId(), misabexId, null, 4, null);
            }
        }
    }
}
