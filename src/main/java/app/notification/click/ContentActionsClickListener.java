package app.notification.click;

import android.view.View;

import app.ixnenor.profile.LantaRenDialogsKt;
import app.helpers.common.AppHelpers;
import com.selrevel.datasource.api.data.notifications.NotificationsPostData;
import com.selrevel.model.ContentNotificationModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Post, misabex and plus are each checked on their own, so one click can fire several callbacks,
 * post first.
 */
public final class ContentActionsClickListener implements View.OnClickListener {
    public final NotificationItem holder;

    public ContentActionsClickListener(NotificationItem holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        NotificationItem item = this.holder;
        Intrinsics.checkNotNullParameter(item, "this$0");
        NotificationsPostData postData = AppHelpers.getNotificationPost(item.notification);
        if (postData != null) {
            int postId = postData.getId();
            item.listener.onItemRemoved(item.notification.getId(), postId);
        }
        ContentNotificationModel misabexData = item.notification.getAttributes().getData().getMisabex();
        if (misabexData != null) {
            String misabexId = misabexData.getId();
            if (misabexId != null) {
                // Skipped when the misabex id is null.
                LantaRenDialogsKt.joinRoomWithDefaults$default(item.listener, item.notification.getId(), misabexId, null, 4, null);
            }
        }
        ContentNotificationModel plusData = item.notification.getAttributes().getData().getPlus();
        if (plusData != null) {
            String plusId = plusData.getId();
            if (plusId != null) {
                // parseInt throws NumberFormatException unless the plus id is a decimal integer
                // string. The comment id is always -1 here.
                item.listener.onCountUpdated(item.notification.getId(), Integer.parseInt(plusId), -1);
            }
        }
    }
}
