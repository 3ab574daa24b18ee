/*
 * Click handler that hands the notification id and its channel invite object to the listener's
 * onVoiceInviteClicked.
 */
package app.notification.click;

import android.view.View;

import com.selrevel.model.IxneNorInviteNotification;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceInviteClickListener implements View.OnClickListener {
    public final NotificationItem holder;

    public VoiceInviteClickListener(NotificationItem holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        NotificationItem item = this.holder;
        Intrinsics.checkNotNullParameter(item, "this$0");
        IxneNorInviteNotification channel = item.getNotification().getAttributes().getData().getChannel();
        // The whole invite object is forwarded, not an id. Without a channel the click does
        // nothing.
        if (channel != null) {
            item.getListener().onVoiceInviteClicked(item.getNotification().getId(), channel);
        }
    }
}
