/*
 * Observes the streamer's banned flag. When it turns true, the stream is ended with the reason
 * "streamer_banned" and the activity finishes. A false value leaves the stream running, and a null
 * value fails the not-null check and throws.
 */
package app.stream.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import com.selrevel.refactor.stream.activities.StreamingActivity;

public final class StreamerBannedObserver implements Observer {
    public final StreamingActivity activity;

    public StreamerBannedObserver(StreamingActivity streamActivity) {
        this.activity = streamActivity;
    }

    @Override
    public final void onChanged(Object o) {
        StreamingActivity activity = this.activity;
        Boolean banned = (Boolean) o;
        String[] requiredPermissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(banned, "it");
        if (banned.booleanValue()) {
            activity.finishWithReason("streamer_banned");
            activity.finish();
        }
    }
}
