package app.notification.click;

import android.view.View;

import app.helpers.common.AppHelpers;
import com.selrevel.datasource.api.data.notifications.NotificationsPostData;
import com.selrevel.model.ContentNotificationModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Misabex, post and plus branches run independently, so every kind present on the notification
 * fires its own callback.
 */
public final class CommentedContentClickListener implements View.OnClickListener {
    public final NotificationItem holder;

    public CommentedContentClickListener(NotificationItem holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        NotificationItem item = this.holder;
        Intrinsics.checkNotNullParameter(item, "this$0");
        ContentNotificationModel misabexData = item.notification.getAttributes().getData().getMisabex();
        if (misabexData != null) {
            NotificationListener notificationListener = item.listener;
            int id = item.notification.getId();
            String misabexId = misabexData.getId();
            Integer commentId = misabexData.getComment_id();
            // The misabex id is passed even when null. The comment id falls back to the
            // notification's own comment.
            notificationListener.onUserClicked(id, misabexId,
                    commentId != null ? commentId.intValue() : item.notification.getAttributes().getData().getComment().getId());
        }
        NotificationsPostData postData = AppHelpers.getNotificationPost(item.notification);
        if (postData != null) {
            int postId = postData.getId();
            NotificationListener notificationListener = item.listener;
            int id = item.notification.getId();
            // Reads the post again for its comment id, which is -1 when absent.
            NotificationsPostData notificationPost = AppHelpers.getNotificationPost(item.notification);
            Integer commentId;
            int intValue;
            if (notificationPost != null && (commentId = notificationPost.getCommentId()) != null) {
                intValue = commentId;
            } else {
                intValue = -1;
            }
            notificationListener.onMenuAction(id, postId, intValue);
        }
        ContentNotificationModel plusData = item.notification.getAttributes().getData().getPlus();
        if (plusData != null) {
            NotificationListener notificationListener = item.listener;
            int id = item.notification.getId();
            // parseInt throws NumberFormatException when the plus id is null or not a decimal
            // integer. The comment id falls back as in the misabex branch.
            int plusId = Integer.parseInt(plusData.getId());
            Integer commentId = plusData.getComment_id();
            notificationListener.onCountUpdated(id, plusId,
                    commentId != null ? commentId.intValue() : item.notification.getAttributes().getData().getComment().getId());
        }
    }
}
