package app.notification.click;

import android.view.View;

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
        ContentNotificationModel misabexData = item.getNotification().getAttributes().getData().getMisabex();
        if (misabexData != null) {
            NotificationListener notificationListener = item.getListener();
            int id = item.getNotification().getId();
            String misabexId = misabexData.getId();
            Integer commentId = misabexData.getComment_id();
            // The misabex id is passed even when null. The comment id falls back to the
            // notification's own comment.
            notificationListener.onUserClicked(id, misabexId,
                    commentId != null ? commentId.intValue() : item.getNotification().getAttributes().getData().getComment().getId());
        }
        NotificationsPostData postData = item.getNotification().getAttributes().getData().getPost();
        if (postData != null) {
            int postId = postData.getId();
            NotificationListener notificationListener = item.getListener();
            int id = item.getNotification().getId();
            // Reads the post again for its comment id, which is -1 when absent.
            NotificationsPostData notificationPost = item.getNotification().getAttributes().getData().getPost();
            Integer commentId;
            int intValue;
            if (notificationPost != null && (commentId = notificationPost.getCommentId()) != null) {
                intValue = commentId;
            } else {
                intValue = -1;
            }
            notificationListener.onMenuAction(id, postId, intValue);
        }
        ContentNotificationModel plusData = item.getNotification().getAttributes().getData().getPlus();
        if (plusData != null && plusData.getId() != null) {
            NotificationListener notificationListener = item.getListener();
            int id = item.getNotification().getId();
            // parseInt throws NumberFormatException when the plus id is not a decimal
            // integer; a null plus id is skipped. The comment id falls back as in the misabex branch.
            int plusId = Integer.parseInt(plusData.getId());
            Integer commentId = plusData.getComment_id();
            notificationListener.onCountUpdated(id, plusId,
                    commentId != null ? commentId.intValue() : item.getNotification().getAttributes().getData().getComment().getId());
        }
    }
}
