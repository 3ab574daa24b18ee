/*
 * Applies a channel update to the floating notification's room title. It shows the update's topic,
 * and when the update has no topic it rewrites the title with its current text.
 */
package app.ixnenor;

import android.widget.TextView;

import com.selrevel.refactor.ixnenor.FloatingIxneNorNotification;
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RtmChannelUpdates;

import kotlin.jvm.internal.Intrinsics;

public final class TopicUpdateRunnable implements Runnable {
    public final FloatingIxneNorNotification notification;
    public final RtmChannelUpdates updates;

    @Override
    public final void run() {
        FloatingIxneNorNotification floatingIxneNorNotification = notification;
        RtmChannelUpdates rtmChannelUpdates = updates;
        // The notification and the update must both be non-null; otherwise these checks throw.
        Intrinsics.checkNotNullParameter(floatingIxneNorNotification, "this$0");
        Intrinsics.checkNotNullParameter(rtmChannelUpdates, "$it");
        TextView textView = floatingIxneNorNotification.roomName;
        if (textView != null) {
            CharSequence topic = rtmChannelUpdates.getTopic();
            // A null topic means the title stays unchanged, since its current text is read and set
            // back.
            if (topic == null) {
                TextView textView2 = floatingIxneNorNotification.roomName;
                if (textView2 != null) {
                    topic = textView2.getText();
                } else {
                    // This branch is reached only if the title view became unset between the two
                    // reads.
                    Intrinsics.throwUninitializedPropertyAccessException("roomName");
                    throw null;
                }
            }
            textView.setText(topic);
            return;
        }
        // Running before the title view is initialised throws instead of updating anything.
        Intrinsics.throwUninitializedPropertyAccessException("roomName");
        throw null;
    }

    public TopicUpdateRunnable(FloatingIxneNorNotification floatingIxneNorNotification, RtmChannelUpdates rtmChannelUpdates) {
        this.notification = floatingIxneNorNotification;
        this.updates = rtmChannelUpdates;
    }
}
