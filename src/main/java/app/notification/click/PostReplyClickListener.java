/*
 * On a post reply click, always calls the listener's onMenuAction with the notification id, the
 * post id and the post's comment id, substituting defaults when any part is missing.
 */
package app.notification.click;

import android.view.View;

import com.selrevel.datasource.api.data.notifications.NotificationsPostData;

import kotlin.jvm.internal.Intrinsics;

public final class PostReplyClickListener implements View.OnClickListener {
    public final NotificationItem holder;

    public PostReplyClickListener(NotificationItem holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        NotificationItem item = this.holder;
        Intrinsics.checkNotNullParameter(item, "this$0");
        NotificationListener notificationListener = item.getListener();
        int id = item.getNotification().getId();
        NotificationsPostData postData = item.getNotification().getAttributes().getData().getPost();
        // A missing post gives post id 0, and the call still goes ahead instead of being skipped.
        int postId = postData != null ? postData.getId() : 0;
        NotificationsPostData notificationPost = item.getNotification().getAttributes().getData().getPost();
        Integer commentId;
        int intValue;
        // The comment id falls back to -1 when the post or its comment id is null. For example,
        // post 7 with no comment yields (id, 7, -1).
        if (notificationPost != null && (commentId = notificationPost.getCommentId()) != null) {
            intValue = commentId;
        } else {
            intValue = -1;
        }
        notificationListener.onMenuAction(id, postId, intValue);
    }
}
