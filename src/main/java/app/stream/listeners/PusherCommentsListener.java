/*
 * Pusher subscription listener for comment events on StreamingActivity. It parses the event's data
 * string into a PusherCommentsLiveResponse through JsonParser. When a response results, it posts a
 * CommentUserUpdater carrying it via runOnUiThread, so view changes happen on the main thread
 * whichever thread delivers the event.
 */
package app.stream.listeners;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.refactor.model.data.api.dto.live.PusherCommentsLiveResponse;
import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

import app.chat.listeners.JsonParser;

public final class PusherCommentsListener implements SubscriptionEventListener {
    public final StreamingActivity activity;

    public PusherCommentsListener(StreamingActivity streamActivity) {
        this.activity = streamActivity;
    }

    @Override
    public final void onEvent(PusherEvent pusherEvent) {
        StreamingActivity activity = this.activity;
        PusherEvent event = pusherEvent;
        String[] requiredPermissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Empty payloads and payloads that fail to parse are ignored.
        if (!Intrinsics.areEqual(event.getData(), "")) {
            PusherCommentsLiveResponse pcom = JsonParser.fromJson(event.getData(), PusherCommentsLiveResponse.class, "LiveActivity.PusherCommentsLiveResponse");
            if (pcom != null) {
                activity.runOnUiThread(new CommentUserUpdater(activity, pcom));
            }
        }
    }

}
