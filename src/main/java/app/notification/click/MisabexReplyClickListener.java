package app.notification.click;

import android.view.View;

import com.selrevel.model.ContentNotificationModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * On click, opens the misabex through onUserClicked with -1 as the comment id. No callback fires
 * when the misabex or its id is missing.
 */
public final class MisabexReplyClickListener implements View.OnClickListener {
    public final NotificationItem holder;

    public MisabexReplyClickListener(NotificationItem holder) {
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
                item.getListener().onUserClicked(item.getNotification().getId(), misabexId, -1);
            }
        }
    }
}
