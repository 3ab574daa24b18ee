/*
 * Click handler that forwards each post, misabex and plus reference on a notification row to the
 * row's listener through onItemRemoved, onUserClicked and onCountUpdated, each carrying the
 * notification id.
 */
package app.notification.click;

import android.view.View;

import com.selrevel.datasource.api.data.notifications.NotificationsPostData;
import com.selrevel.model.ContentNotificationModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Post, misabex and plus are each checked on their own, so one click can fire several callbacks,
 * post first.
 */
public final class ContentActionsClickListener implements View.OnClickListener {
    /**
     * The row is read again on every click, so the handler acts on whatever notification the row
     * holds at click time.
     */
    public final NotificationItem holder;

    public ContentActionsClickListener(NotificationItem holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        NotificationItem item = this.holder;
        Intrinsics.checkNotNullParameter(item, "this$0");
        NotificationsPostData postData = item.getNotification().getAttributes().getData().getPost();
        if (postData != null) {
            // The post id is a plain int, so a present post always fires onItemRemoved.
            int postId = postData.getId();
            item.getListener().onItemRemoved(item.getNotification().getId(), postId);
        }
        ContentNotificationModel misabexData = item.getNotification().getAttributes().getData().getMisabex();
        if (misabexData != null) {
            String misabexId = misabexData.getId();
            if (misabexId != null) {
                // Skipped when the misabex id is null.
                item.getListener().onUserClicked(item.getNotification().getId(), misabexId, null);
            }
        }
        ContentNotificationModel plusData = item.getNotification().getAttributes().getData().getPlus();
        if (plusData != null) {
            String plusId = plusData.getId();
            if (plusId != null) {
                // parseInt throws NumberFormatException when the plus id is not a decimal integer:
                // "12" sends 12, but "a1" escapes onClick. The comment id is always -1 here.
                item.getListener().onCountUpdated(item.getNotification().getId(), Integer.parseInt(plusId), -1);
            }
        }
    }
}
