package app.notification.click;

import android.view.View;

import app.ixnenor.profile.LantaRenDialogsKt;
import app.helpers.common.AppHelpers;
import com.selrevel.datasource.api.data.notifications.NotificationsPostData;
import com.selrevel.model.ContentNotificationModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same three checks as the content actions handler, but misabex is handled before the post. Each
 * present kind fires its own callback.
 */
public final class ContentShortcutClickListener implements View.OnClickListener {
    public final NotificationItem holder;

    public ContentShortcutClickListener(NotificationItem holder) {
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
        NotificationsPostData postData = AppHelpers.getNotificationPost(item.notification);
        if (postData != null) {
            int postId = postData.getId();
            item.listener.onItemRemoved(item.notification.getId(), postId);
        }
        ContentNotificationModel plusData = item.notification.getAttributes().getData().getPlus();
        if (plusData != null) {
            String plusId = plusData.getId();
            if (plusId != null) {
                // parseInt throws NumberFormatException for a non-numeric plus id. The comment id
                // is always -1.
                item.listener.onCountUpdated(item.notification.getId(), Integer.parseInt(plusId), -1);
            }
        }
    }
}
