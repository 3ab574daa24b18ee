/*
 * Reacts to a stream-ended event from a Pusher channel subscription on the streams feed. The
 * event's JSON data is parsed into a LivestreamEndedModel, and its close reason picks the
 * follow-up. A banned stream gets a RefreshStreamsFeedTask, while a broadcaster or disconnection
 * close gets an UpdateEndedStreamStateTask carrying the parsed model. Each task is posted to the
 * main thread through ThreadUtils rather than run on the thread that delivered the event.
 */
package app.stream.listeners2;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.refactor.stream.fragments.StreamsFeedFragment;
import com.selrevel.refactor.stream.models.LivestreamEndedModel;

import app.chat.listeners.JsonParser;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class LivestreamEndListener implements SubscriptionEventListener {
    public final StreamsFeedFragment fragment;

    public LivestreamEndListener(StreamsFeedFragment streamsFeedFragment) {
        this.fragment = streamsFeedFragment;
    }

    @Override
    public final void onEvent(PusherEvent eVar) {
        StreamsFeedFragment streamsFeedFragment = this.fragment;
        Intrinsics.checkNotNullParameter(streamsFeedFragment, "this$0");
        // Events with no data are ignored entirely.
        if (eVar.getData() != null) {
            LivestreamEndedModel livestreamEndedModel = JsonParser.fromJson(eVar.getData(), LivestreamEndedModel.class, "LiveActivity.PusherLiveEndResponse");
            // A null parse result is replaced by an empty model, so the close reason is always
            // read from an object.
            if (livestreamEndedModel == null) {
                livestreamEndedModel = new LivestreamEndedModel();
            }
            String closeReason = livestreamEndedModel.getCloseReason();
            // This is a string switch: the hash selects a case, and equals confirms the exact
            // reason. Only banned, broadcaster and disconnection schedule a task; "error" and any
            // other reason do nothing.
            switch (closeReason.hashCode()) {
                case -1396343010:
                    if (closeReason.equals("banned")) {
                        ThreadUtils.Companion.runOnMainThread(new RefreshStreamsFeedTask(streamsFeedFragment));
                        return;
                    }
                    return;
                case -961885906:
                    if (closeReason.equals("broadcaster")) {
                        ThreadUtils.Companion.runOnMainThread(new UpdateEndedStreamStateTask(streamsFeedFragment, livestreamEndedModel));
                        return;
                    }
                    return;
                case 96784904:
                    closeReason.equals("error");
                    return;
                case 126626284:
                    if (closeReason.equals("disconnection")) {
                        ThreadUtils.Companion.runOnMainThread(new UpdateEndedStreamStateTask(streamsFeedFragment, livestreamEndedModel));
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
