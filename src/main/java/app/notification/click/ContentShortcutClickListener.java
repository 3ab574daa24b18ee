/*
 * Click handler that routes a notification row's misabex, post and plus references to the row's
 * listener through onUserClicked, onItemRemoved and onCountUpdated, each tagged with the
 * notification id.
 */
package app.notification.click;

import android.view.View;

import com.selrevel.datasource.api.data.notifications.NotificationsPostData;
import com.selrevel.model.ContentNotificationModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same three checks as the content actions handler, but misabex is handled before the post. Each
 * present kind fires its own callback.
 */
public final class ContentShortcutClickListener implements View.OnClickListener {
    /**
     * The row whose notification and listener are read afresh on each click.
     */
    public final NotificationItem holder;

    public ContentShortcutClickListener(NotificationItem holder) {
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
                // Null is passed as the comment id, where the reply handler passes -1.
                item.getListener().onUserClicked(item.getNotification().getId(), misabexId, null);
            }
        }
        NotificationsPostData postData = item.getNotification().getAttributes().getData().getPost();
        if (postData != null) {
            int postId = postData.getId();
            // A present post always fires onItemRemoved, because its id is a plain int with no
            // null case.
            item.getListener().onItemRemoved(item.getNotification().getId(), postId);
        }
        ContentNotificationModel plusData = item.getNotification().getAttributes().getData().getPlus();
        if (plusData != null) {
            String plusId = plusData.getId();
            if (plusId != null) {
                // parseInt throws NumberFormatException for a non-numeric plus id, e.g. "12" gives
                // 12. The comment id is fixed at -1.
                item.getListener().onCountUpdated(item.getNotification().getId(), Integer.parseInt(plusId), -1);
            }
        }
    }
}
